/*
 * Opens the recommended items screen for one RecommendedItemListData passed in the intent. start
 * stores the data under a private key, and onCreate reads it back, throwing
 * IllegalArgumentException when it is missing or of the wrong type. On first creation only, it
 * then adds a RecommendedItemListFragment built from that data. The screen is reported as
 * "recommended_item_group" on resume and after a dialog is dismissed, and the toolbar gets a back
 * button, a title and a cart pane.
 */
package `in`.thebase.base.contents.recommended_item

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import `in`.thebase.base.R
import `in`.thebase.base.model.RecommendedItemListData
import `in`.thebase.base.view.activity.BaseActivity
import app.notify.ToolbarController

class RecommendedItemListActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = intent.extras
        // If the intent has no extras at all, data is null and the next check throws.
        val data = if (bundle != null) bundle.getParcelable<RecommendedItemListData>(KEY_RECOMMENDED_ITEM_DATA) else null
        // The elvis binds only to the else branch, so anything that is not
        // RecommendedItemListData, null included, throws before setContentView runs.
        val itemListData =
            if (data is RecommendedItemListData) data else null
                ?: throw IllegalArgumentException("RecommendedItemListData=$data is null")
        setContentView(baseNavBorderLayoutRes)
        // A restored fragment keeps the arguments it was created with, so the data read above is
        // used only on first creation.
        if (savedInstanceState == null) {
            replaceFragment(RecommendedItemListFragment.newInstance(itemListData))
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        secondaryHelper.trackScreen("recommended_item_group")
    }

    override fun onResume() {
        super.onResume()

        secondaryHelper.trackScreen("recommended_item_group")
    }

    protected override fun setupToolbar(toolbarManager: ToolbarController) {
        super.setupToolbar(toolbarManager)
        setBackButtonVisible(true)
        toolbarManager.setTitleRes(R.string.recommended_items_title)
        // Adds a cart pane, which the order history toolbar does not have.
        toolbarManager.addSidePaneWithListener(ToolbarController.PaneType.CART)
    }

    companion object {
        /**
         * Used by both start and onCreate; the data only makes the round trip while both use this
         * key.
         */
        private const val KEY_RECOMMENDED_ITEM_DATA = "key_recommended_item_data"
        fun start(
            context: Context,
            itemListData: RecommendedItemListData
        ) {
            val intent =
                createIntent(context, RecommendedItemListActivity::class.java)
            // The data goes in as a Parcelable extra, which matches the getParcelable read in
            // onCreate.
            intent.putExtra(KEY_RECOMMENDED_ITEM_DATA, itemListData)
            context.startActivity(intent)
        }
    }
}
