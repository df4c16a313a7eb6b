/*
 * Hosts the new-arrivals list screen for one shop. start() puts a shop id and a time into the
 * launch intent, and onCreate reads them back and hands them to NewItemsListFragment. The fragment
 * then reports the loaded shop through ShopListener, which swaps the fixed toolbar title for the
 * shop name. The screen is tracked on every resume and whenever a dialog is dismissed.
 */
package `in`.thebase.base.contents.news_item

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import `in`.thebase.base.R
import `in`.thebase.base.models.Shop
import `in`.thebase.base.view.activity.BaseActivity
import app.notify.ToolbarController

/**
 * 新着を一覧で表示する画面。
 */
class NewItemsListActivity : BaseActivity(), NewItemsListFragment.ShopListener {

    override fun onShopLoaded(shop: Shop?) {
        // If the toolbar controller is not set yet or no shop came back, the title set in
        // setupToolbar stays.
        val toolbar = toolbarController ?: return
        if (shop == null) {
            return
        }
        toolbar.setTitleText(shop.name)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_news_items_list)
        val extras = intent.extras
        val shopId: String? = extras?.getString(KEY_SHOP_ID)
        // Missing extras or a missing key both give 0.
        val time : Long = extras?.getLong(KEY_TIME, 0) ?: 0
        // Skipped on recreation, so the fragment the system restores is not replaced by a second
        // one.
        if (savedInstanceState == null) {
            replaceFragment(NewItemsListFragment.newInstance(
                    shopId = shopId,
                    time = time
            ))
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        secondaryHelper.trackScreen("news_new_items")
    }

    override fun onResume() {
        super.onResume()
        secondaryHelper.trackScreen("news_new_items")
    }

    override fun setupToolbar(toolbarManager: ToolbarController) {
        super.setupToolbar(toolbarManager)
        setBackButtonVisible(true)
        toolbarManager.setTitleRes(R.string.new_items_list_title)
        toolbarManager.addSidePane(ToolbarController.PaneType.CART)
    }

    companion object {
        fun start(context: Context, shopId: String, time: Long) {
            val intent = BaseActivity.createIntent(context, NewItemsListActivity::class.java)
            intent.putExtra(KEY_SHOP_ID, shopId)
            intent.putExtra(KEY_TIME, time)
            context.startActivity(intent)
        }
    }
}
