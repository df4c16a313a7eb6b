/*
 * Lets the user choose a stock filter. The InStockType from the intent, or
 * InStockType.getDefault() when there are no extras, is shown in FilteringStockFragment. The type
 * picked through onStockClick is returned as a Serializable RESULT_OK extra, and the screen
 * finishes. Callers start it with launch or start and read the answer with readResult.
 */
package `in`.thebase.base.contents.search.filtering

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import app.notify.ToolbarController
import `in`.thebase.base.R
import `in`.thebase.base.model.InStockType
import `in`.thebase.base.view.activity.BaseActivity

class FilteringStockActivity : BaseActivity(), FilteringStockFragment.OnStockClickListener {

    /**
     * Holds the default until onCreate finds intent extras, which then replace it with the
     * EXTRA_STOCK value.
     */
    private var stock: InStockType = InStockType.getDefault()

    // region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(baseNavBorderLayoutRes)

        if (intent.extras != null) {
            stock = intent.extras!!.getSerializable(EXTRA_STOCK) as InStockType
        }

        // The fragment is added only on first creation and shows the stock type chosen in
        // onCreate.
        if (savedInstanceState == null) {
            replaceFragment(FilteringStockFragment.newInstance(stock))
        }
    }

    override fun onResume() {
        // Tracks the same screen name as FilteringActivity does, not a name of its own.
        super.onResume()

        // Analytics
        secondaryHelper.trackScreen("search_filter")
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Analytics
        secondaryHelper.trackScreen("search_filter")
    }

    // endregion

    // region Toolbar

    override fun setupToolbar(toolbarManager: ToolbarController) {
        super.setupToolbar(toolbarManager)
        setBackButtonVisible(true)

        toolbarManager.setTitleRes(R.string.search_filtering_stock_title)
    }

    // endregion

    // region FilteringStockFragment.OnStockClickListener

    override fun onStockClick(stock: InStockType) {
        // The type is stored as a Serializable extra, which readResult casts back to InStockType.
        val resultIntent = Intent().apply {
            putExtra(RESULT_STOCK, stock)
        }
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    // endregion

    companion object {

        /**
         * Public, because FilteringActivity matches on it when the stock result comes back.
         */
        const val REQUEST_CODE = 103

        @JvmStatic
        private val EXTRA_STOCK = "extra_stock"

        @JvmStatic
        private val RESULT_STOCK = "result_stock"

        fun launch(activity: Activity, type: InStockType) {
            val intent = createIntent(activity, FilteringStockActivity::class.java).apply {
                putExtra(EXTRA_STOCK, type)
            }
            activity.startActivityForResult(intent, REQUEST_CODE)
        }

        /**
         * Reads the extra written by onStockClick and casts it to InStockType.
         */
        fun readResult(intent: Intent): InStockType {
            return intent.getSerializableExtra(RESULT_STOCK) as InStockType
        }

        /**
         * Does the same as launch and adds a JVM static entry point.
         */
        @JvmStatic
        fun start(activity: Activity, type: InStockType) {
            launch(activity, type)
        }

    }
}
