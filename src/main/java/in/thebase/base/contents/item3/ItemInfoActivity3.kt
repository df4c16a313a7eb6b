/*
 * Hosts the item detail fragment and drives its toolbar, side menu, share and report actions. Item
 * id, name, variation, favorite and review flags come from the start helpers' extras or from saved
 * state, are kept in fields, and are written back on every state save. setItemInfo refreshes the
 * toolbar whenever the id or name changes, including when the fragment reports its loaded item.
 * Share and report both read the item and shop from the current fragment, and neither does
 * anything until both are loaded.
 */
package `in`.thebase.base.contents.item3

import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.analytics2.EventNameBuilder
import app.fcm.ShareLinkHelper
import app.deeplink.AppUtils
import app.navigation3.AppNavigator
import app.notify.ToolbarController
import app.prefs.NotificationPrefs
import app.shop.items.SubjectItem
import config.EnvironmentConfig
import `in`.thebase.base.R
import `in`.thebase.base.models.Item
import `in`.thebase.base.models.Shop
import `in`.thebase.base.view.activity.BaseActivity
import analytics.AnalyticsManager
import javax.inject.Inject

class ItemInfoActivity3 : BaseActivity(), ItemInfoFragment.ItemLoadedListener {

    private var itemId: String? = null
    private var itemName: String? = null
    private var variationId: String? = null
    private var isFavorite: Boolean = false
    private var canReview: Boolean = false
    private var item: Item? = null
    /**
     * Holds the share image link from the first completed share. While it is set, later shares
     * reuse it instead of calling the share helper again.
     */
    private var shareImageUri: Uri? = null

    @Inject
    lateinit var shareHelper: NotificationPrefs

    @Inject
    lateinit var baseBuildConfig: EnvironmentConfig

    @Inject
    lateinit var navigation: AppNavigator

    private val settingsClickListener = View.OnClickListener { view -> onSettingsClick(view) }

    /**
     * These indices must match the ones handled in onMenuItemSelected: 0 shares and 1 opens the
     * report path.
     */
    override fun getMenuItem(index: Int): SubjectItem? {
        return when (index) {
            0 -> SubjectItem(0, this.getString(R.string.item_info_share))
            1 -> SubjectItem(1, this.getString(R.string.item_info_report))
            else -> null
        }
    }

    override fun onItemLoaded(item: Item, shop: Shop) {
        this.item = item
        setItemInfo(item.id, item.name)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        activityComponent.injectItemInfoActivity(this)
        setTheme(R.style.ShopInfo)
        setContentView(baseLayoutRes)
        super.onCreate(savedInstanceState)

        // Extras take priority. When the intent has any extras, saved state is ignored here and is
        // only applied later in onRestoreInstanceState. A missing review flag defaults to true
        // from extras but to false from saved state.
        intent.extras?.let {
            setItemInfo(it.getString(KEY_ITEM_ID), it.getString(KEY_ITEM_NAME))
            variationId = it.getString(KEY_VARIATION_ID)
            isFavorite = it.getBoolean(KEY_FAV, false)
            canReview = it.getBoolean(KEY_CAN_REVIEW, true)
        } ?: run {
            savedInstanceState?.let {
                setItemInfo(it.getString(KEY_ITEM_ID), it.getString(KEY_ITEM_NAME))
                variationId = it.getString(KEY_VARIATION_ID)
                isFavorite = it.getBoolean(KEY_FAV)
                canReview = it.getBoolean(KEY_CAN_REVIEW)
            }
        }

        setupToolbar(toolbarController)

        // The fragment is created only on a fresh start and only when there is an item id. A
        // recreated activity keeps its restored fragment.
        if (savedInstanceState == null) {
            val id = itemId
            if (id != null) {
                replaceFragment(ItemInfoFragment.newInstance(id, variationId, isFavorite, canReview))
            }
        }
    }

    /**
     * This runs after onCreate, so these saved values replace whatever was read from the intent
     * extras.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        itemId = savedInstanceState.getString(KEY_ITEM_ID)
        itemName = savedInstanceState.getString(KEY_ITEM_NAME)
        variationId = savedInstanceState.getString(KEY_VARIATION_ID)
        isFavorite = savedInstanceState.getBoolean(KEY_FAV)
        canReview = savedInstanceState.getBoolean(KEY_CAN_REVIEW)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(KEY_ITEM_ID, itemId)
        outState.putString(KEY_ITEM_NAME, itemName)
        outState.putString(KEY_VARIATION_ID, variationId)
        outState.putBoolean(KEY_FAV, isFavorite)
        outState.putBoolean(KEY_CAN_REVIEW, canReview)

        super.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        toolbarController?.let { setupToolbar(it) }

        // Analytics
        secondaryHelper.trackScreen("item")
    }

    override fun onDismiss(dialog: DialogInterface?) {
        secondaryHelper.trackScreen("item")
    }

    override fun hasMenuPane(): Boolean {
        return true
    }

    override fun onMenuItemSelected(id: Int) {
        when (id) {
            0 -> shareItem()
            1 -> openReport()
            else -> {}
        }
    }

    private fun openReport() {
        val fragment = currentFragment
        if (fragment !is ItemInfoFragment) return
        // Each early return leaves the menu tap with no effect until the fragment has loaded its
        // item and a shop that has an id.
        val item = fragment.getItem() ?: return
        val shop = fragment.getShop() ?: return
        val shopId = shop.shopId ?: return
        navigation.openItemDetail(this, shopId, item.id)
    }

    private fun shareItem() {
        val fragment = currentFragment
        if (fragment !is ItemInfoFragment) return
        val item = fragment.getItem() ?: return
        val shop = fragment.getShop() ?: return

        val cachedUri = shareImageUri
        // On the first share the helper works asynchronously and calls back with an image link,
        // which is then cached. Once a link is cached, the text is built and shared at once.
        if (cachedUri == null) {
            ShareLinkHelper.shareItem(
                this,
                item,
                shop,
                baseBuildConfig.buildType
            ) { onShareImageReady(item, shop, it) }
        } else {
            val shareText = AppUtils.buildShareText(item, shop, cachedUri.toString())
            AppUtils.shareText(this, shareText)
            trackShare(item, shop)
        }
    }

    /**
     * The link falls back from the image URI to the item URL and then to an empty string. A null
     * URI leaves the cache empty, so the next share asks the helper again. The share event is
     * logged in every case.
     */
    private fun onShareImageReady(item: Item, shop: Shop, uri: Uri?) {
        shareImageUri = uri
        val postUrl = uri?.toString() ?: item.url
        if (postUrl != null) {
            val shareText = AppUtils.buildShareText(item, shop, postUrl)
            AppUtils.shareText(this, shareText)
        } else {
            val shareText = AppUtils.buildShareText(item, shop, "")
            AppUtils.shareText(this, shareText)
        }
        trackShare(item, shop)
    }

    private fun trackShare(item: Item, shop: Shop) {
        val params = Bundle().apply {
            putString("item_id", item.id)
            putString("item_name", item.name)
            putString("shop_id", shop.shopId)
            putString("shop_name", shop.name)
        }
        // Logs an event whose name is built from the tap action and the shareItem target, with the
        // item and shop ids and names as parameters.
        AnalyticsManager.logEvent(EventNameBuilder.buildEventName("tap", "shareItem"), params)
    }

    private fun onSettingsClick(view: View) {
        openMenuPane()
    }

    /**
     * Accepts null because toolbarController may be absent. The base setup still runs, but the
     * back button, title and side panes are added only when a controller exists. The settings pane
     * opens the menu pane.
     */
    override fun setupToolbar(toolbarManager: ToolbarController?) {
        super.setupToolbar(toolbarManager)
        if (toolbarManager == null) return

        setBackButtonVisible(true)
        toolbarManager.setTitleText(itemName)
        toolbarManager.addSidePaneWithListener(ToolbarController.PaneType.SETTINGS, settingsClickListener)
        toolbarManager.addSidePane(ToolbarController.PaneType.CART)
    }

    /**
     * Called from onCreate and onItemLoaded. For example, a start with only an id sets the title
     * from a null name until the fragment reports the item.
     */
    private fun setItemInfo(itemId: String?, itemName: String?) {
        this.itemId = itemId
        this.itemName = itemName
        setupToolbar(toolbarController)
    }

    companion object {
        private const val KEY_ITEM_ID = "key_item_id"
        private const val KEY_ITEM_NAME = "key_item_name"
        private const val KEY_FAV: String = "key_fav"
        private const val KEY_VARIATION_ID = "key_variation_id"
        private const val KEY_CAN_REVIEW = "key_can_review"

        @JvmStatic
        fun start(context: Context, itemId: String, variationId: String?) {
            val intent = createIntent(context, ItemInfoActivity3::class.java)
            intent.putExtra(KEY_ITEM_ID, itemId)
            intent.putExtra(KEY_VARIATION_ID, variationId)
            context.startActivity(intent)
        }

        /**
         * Unlike start, this passes the name and the favorite and review flags, but no variation
         * id.
         */
        @JvmStatic
        fun startWithReview(
            context: Context,
            itemId: String,
            itemName: String?,
            isFav: Boolean,
            canReview: Boolean
        ) {
            val intent = createIntent(context, ItemInfoActivity3::class.java)
            intent.putExtra(KEY_ITEM_ID, itemId)
            intent.putExtra(KEY_ITEM_NAME, itemName)
            intent.putExtra(KEY_FAV, isFav)
            intent.putExtra(KEY_CAN_REVIEW, canReview)
            context.startActivity(intent)
        }
    }
}
