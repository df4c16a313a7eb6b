/*
 * Shows the item report form in a fragment, with a fixed title and a back button. The start helper
 * puts the shop and item ids into extras. onCreate reads them, turns missing values into empty
 * strings, and passes them to the fragment factory only on a fresh start, since a recreated
 * activity keeps its restored fragment.
 */
package `in`.thebase.base.contents.item3

import android.content.Context
import android.os.Bundle
import app.notify.ToolbarController
import `in`.thebase.base.R
import `in`.thebase.base.view.activity.BaseActivity

class ItemReportActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val shopId = intent.extras?.getString(KEY_SHOP_ID) ?: ""
        val itemId = intent.extras?.getString(KEY_ITEM_ID) ?: ""

        setContentView(baseLayoutRes)
        if (savedInstanceState == null) {
            replaceFragment(ItemReportFragment.newInstance(shopId, itemId))
        }
    }

    override fun setupToolbar(toolbarManager: ToolbarController) {
        super.setupToolbar(toolbarManager)

        setBackButtonVisible(true)
        toolbarManager.setTitleRes(R.string.item_report_title)
    }

    companion object {

        private const val KEY_SHOP_ID = "key_shop_id"
        private const val KEY_ITEM_ID = "key_item_id"

        /**
         * The item id may be null, in which case it reaches the fragment as an empty string.
         */
        fun start(context: Context, shopId: String, itemId: String?) {
            val intent = createIntent(context, ItemReportActivity::class.java).apply {
                putExtra(KEY_SHOP_ID, shopId)
                putExtra(KEY_ITEM_ID, itemId)
            }
            context.startActivity(intent)
        }
    }
}
