/*
 * Lets the user pick a mall category, starting from the category passed in the intent, which also
 * names the toolbar. A click in FilteringMallCategoryFragment, or a result from another screen
 * started with this screen's own request code, is sent back to the caller as a RESULT_OK intent.
 * In both cases the screen then finishes. A chosen category can therefore pass up through several
 * stacked instances of this screen to the first caller.
 */
package `in`.thebase.base.contents.search.filtering

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import app.notify.ToolbarController
import `in`.thebase.base.R
import `in`.thebase.base.model.MallCategory
import `in`.thebase.base.view.activity.BaseActivity
import annotations.Injectable

class FilteringMallCategoryActivity : BaseActivity(), FilteringMallCategoryFragment.OnMallCategoryClickListener {

    /**
     * Starts as an empty MallCategory and is replaced only when the intent carries a non-null one,
     * so launching with null keeps this default.
     */
    private var category = MallCategory()

    // region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(baseNavBorderLayoutRes)

        if (intent.extras != null) {
            val category = intent.extras?.getParcelable<MallCategory>(EXTRA_MALL_CATEGORY)
            if (category != null)
                this.category = category
        }

        // The fragment is created only on first start, and it gets the category taken from the
        // intent or the default.
        if (savedInstanceState == null) {
            replaceFragment(FilteringMallCategoryFragment.newInstance(category))
        }
    }

    override fun onResume() {
        super.onResume()

        // Analytics
        secondaryHelper.trackScreen("search_filter_category")
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Analytics
        secondaryHelper.trackScreen("search_filter_category")
    }

    // endregion

    // region Toolbar

    override fun setupToolbar(toolbarManager: ToolbarController) {
        super.setupToolbar(toolbarManager)
        setBackButtonVisible(true)

        // For example, a category named "Bags" gives the title string followed by ":Bags", while
        // an empty name leaves the plain title.
        var toolbarTitle = getString(R.string.search_filtering_mall_category_title)
        if (category.name.isNotEmpty()) {
            toolbarTitle += ":" + category.name
        }
        toolbarManager.setTitleText(toolbarTitle)
    }

    // endregion

    // region FilteringMallCategoryFragment.OnMallCategoryClickListener

    override fun onMallCategoryClick(mallCategory: MallCategory) {
        val resultIntent = Intent().apply {
            putExtra(RESULT_MALL_CATEGORY, mallCategory)
        }
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    // endregion

    // region OnActivityResult

    /**
      Activity を開いて戻ってきたときに反応する用
     */
    @Injectable
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A RESULT_OK result with a non-null category from a nested instance is copied into this
        // screen's own result, and the screen finishes. Any other result leaves it open.
        when (requestCode) {
            FilteringMallCategoryActivity.REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val category = FilteringMallCategoryActivity
                            .readResult(data)
                    if (category != null) {
                        val resultIntent = Intent().apply {
                            putExtra(RESULT_MALL_CATEGORY, category)
                        }
                        setResult(Activity.RESULT_OK, resultIntent)
                        finish()
                    }
                }
            }
        }
    }

    // endregion

    companion object {

        /**
         * Public, because FilteringActivity matches on it in onActivityResult, and this class
         * matches on it for nested results.
         */
        const val REQUEST_CODE = 101

        @JvmStatic
        private val EXTRA_MALL_CATEGORY = "extra_mall_category"

        @JvmStatic
        private val RESULT_MALL_CATEGORY = "result_mall_category"

        /**
         * mallCategory may be null; onCreate then finds no category and keeps the empty default.
         */
        fun launch(activity: Activity, mallCategory: MallCategory?) {
            val intent = createIntent(activity, FilteringMallCategoryActivity::class.java).apply {
                putExtra(EXTRA_MALL_CATEGORY, mallCategory)
            }
            activity.startActivityForResult(intent, REQUEST_CODE)
        }

        fun readResult(intent: Intent): MallCategory? {
            return intent.getParcelableExtra(RESULT_MALL_CATEGORY)
        }

        /**
         * Does the same as launch and adds a JVM static entry point.
         */
        @JvmStatic
        fun start(activity: Activity, category: MallCategory?) {
            launch(activity, category)
        }

    }

}
