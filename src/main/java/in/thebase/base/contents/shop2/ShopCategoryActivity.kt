/*
 * Shows a shop's items for one category, plus a slide-in menu with share and shop-navigation
 * actions. onCreate reads the shop, category id and name from the extras that start writes,
 * inflates the layout and wires the menu. It adds the items fragment only on a fresh launch. One
 * ValueAnimator drives the menu pane: it plays forward to open and reverses to close, and menuOpen
 * stops repeat calls. Menu rows, the overlay and the back key all close the menu through
 * closeMenu.
 */
package `in`.thebase.base.contents.shop2

import adapters.ClickListenerAdapter
import android.animation.AnimatorInflater
import android.animation.ValueAnimator
import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import annotations.Injectable
import app.core.FragmentContext
import app.core.ScreenMetrics
import app.decoration.ItemListController
import app.deeplink.AppUtils
import app.fcm.ShareLinkHelper
import app.navigation3.AppNavigator
import app.notify.ToolbarController
import app.belrenix.CommonTextHolder
import app.shop.items.SubjectItem
import config.EnvironmentConfig
import `in`.thebase.base.R
import `in`.thebase.base.models.Shop
import `in`.thebase.base.view.activity.BaseActivity
import javax.inject.Inject
import shop3.ShopItemsFragment
import ui.BaseViewBinding

class ShopCategoryActivity : BaseActivity() {

    private var shop: Shop? = null
    private var categoryName: String = ""
    private var contextWrapper: FragmentContext? = null

    companion object {
        @JvmStatic
        fun start(context: Context, shop: Shop, categoryId: String, categoryName: String?) {
            // These extra keys must match the ones onCreate reads back.
            val intent = BaseActivity.createIntent(context, ShopCategoryActivity::class.java)
            intent.putExtra("key_shop", shop)
            intent.putExtra("key_category_id", categoryId)
            intent.putExtra("key_category_name", categoryName)
            context.startActivity(intent)
        }
    }

    @Inject
    lateinit var baseBuildConfig: EnvironmentConfig

    @Inject
    lateinit var deviceStatusManager: ScreenMetrics

    @Inject
    lateinit var navigation: AppNavigator

    private var shareUri: Uri? = null

    private var menuOpen = false
    private var menuAnimator: ValueAnimator? = null
    private lateinit var binding: BaseViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.injectShopCategoryActivity(this)
        contextWrapper = FragmentContext(this)

        // With no extras, an empty Bundle is used, so shop ends up null and both strings become
        // empty.
        val extras = intent.extras ?: Bundle()
        shop = extras.getParcelable("key_shop")
        val categoryId: String = extras.getString("key_category_id") ?: ""
        categoryName = extras.getString("key_category_name") ?: ""

        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_shop_category, null, false)
        setContentView(binding.root)

        initMenu()

        // On recreation the fragment manager restores the existing fragment, so adding another
        // here would duplicate it.
        if (savedInstanceState == null) {
            // If no shop came in the intent, item is null and null is passed on to
            // replaceFragment.
            val item = shop?.let {
                ShopItemsFragment.newInstance(it, categoryId, categoryName)
            }
            replaceFragment(item)
        }
    }

    override fun onDestroy() {
        shop = null
        contextWrapper = null
        // Dropping the update listeners stops onMenuAnimationUpdate from reaching binding after
        // the activity is gone.
        menuAnimator?.let {
            it.removeAllUpdateListeners()
            menuAnimator = null
        }
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Closing a dialog logs the same screen name as onResume does.
        secondaryHelper.trackScreen("shop_category_items")
    }

    override fun onResume() {
        secondaryHelper.trackScreen("shop_category_items")
        super.onResume()
    }

    override fun setupToolbar(toolbarManager: ToolbarController) {
        super.setupToolbar(toolbarManager)
        setBackButtonVisible(true)
        toolbarManager.setTitleText(categoryName)
        toolbarManager.addSidePaneWithListener(ToolbarController.PaneType.SETTINGS, this::onSettingsClick)
        toolbarManager.addSidePane(ToolbarController.PaneType.CART)
    }

    private fun initMenu() {
        binding.viewModel.overlay.setOnClickListener(this::handleCloseClick)
        // The pane position is set frame by frame from this animator's value in
        // onMenuAnimationUpdate, not by the animator acting on the target itself.
        menuAnimator = AnimatorInflater.loadAnimator(contextWrapper?.context, R.animator.shop_menu_pane) as ValueAnimator
        menuAnimator?.setTarget(binding.viewModel.menuPane)
        menuAnimator?.addUpdateListener(this::onMenuAnimationUpdate)

        // Menu item ids: 0 = share, 1 = report
        val adapter = contextWrapper?.let { ClickListenerAdapter(it, this::onMenuItemClick) }
        adapter?.items?.add(SubjectItem(0, getString(R.string.shop_menu_share)))
        adapter?.items?.add(SubjectItem(1, getString(R.string.shop_menu_report)))

        val controller = ItemListController(contextWrapper?.context, binding.viewModel.menuRecycler, LinearLayoutManager(contextWrapper?.context))
        controller.setAdapter(adapter)
    }

    private fun onSettingsClick(view: View) {
        openMenu()
    }

    /**
     * Returns true only when this call started the animation. It returns false when the animator
     * is missing or the menu is already open.
     */
    private fun openMenu(): Boolean {
        menuAnimator?.let {
            if (!menuOpen) {
                menuOpen = true
                it.start()
                return true
            }
        }
        return false
    }

    /**
     * Returns true only when the menu was open. onBackPressed uses this to decide whether the back
     * press was used up.
     */
    private fun closeMenu(): Boolean {
        menuAnimator?.let {
            if (menuOpen) {
                menuOpen = false
                it.reverse()
                return true
            }
        }
        return false
    }

    private fun onMenuAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        binding.viewModel.menuPane.setOffsetX(value, deviceStatusManager.screenWidth)
        binding.viewModel.menuPane.setOffsetY(value, deviceStatusManager.screenHeight)

        // The overlay changes only on frames whose value is exactly 0.0f, and it follows menuOpen
        // at that moment: visible once an open has begun, gone once a close has begun.
        if (value == 0.0f) {
            binding.viewModel.overlay.visibility = if (menuOpen) View.VISIBLE else View.GONE
        }
    }

    private fun handleCloseClick(view: View) {
        closeMenu()
    }

    private fun shareShop() {
        val shop = this.shop ?: return
        // The first share asks ShareLinkHelper for a link and stores the result through
        // shareShopWithUri. Later shares reuse that cached link without asking again.
        if (shareUri == null) {
            ShareLinkHelper.shareShop(this, shop, baseBuildConfig.buildType) {
                shareShopWithUri(shop, it)
            }
        } else {
            val text: String = AppUtils.buildText(shop.name, shareUri.toString(), shop.twitterId)
            contextWrapper?.context?.let { AppUtils.shareText(it, text) }
        }
    }

    private fun shareShopWithUri(shop: Shop, uri: Uri?) {
        shareUri = uri
        // If the helper returns a null uri, the shop URL is shared instead. shareUri then stays
        // null, so the next share asks for a link again.
        val content = AppUtils.buildText(shop.name, shareUri?.toString() ?: shop.shopUrl, shop.twitterId)
        contextWrapper?.context?.let { AppUtils.shareText(it, content) }
    }

    private fun openShop() {
        val shop = this.shop ?: return
        // A shop without a shopId makes this action do nothing.
        shop.shopId?.let {
            navigation.openShopItemDetail(this, it, null)
        }
    }

    private fun onMenuItemClick(view: View) {
        // The tag holds the SubjectItem bound to the row; its type is the id given in initMenu, so
        // 0 shares and 1 opens the shop's report screen.
        val item: SubjectItem = view.getTag(CommonTextHolder.commonTextTagKey) as SubjectItem
        // Any other id does nothing, but the menu still closes below.
        when (item.id) {
            0 -> shareShop()
            1 -> openShop()
        }
        closeMenu()
    }

    @Injectable
    override fun onBackPressed() {
        // When the menu is open, back only closes it. It leaves the screen only when the menu is
        // already closed.
        if (closeMenu()) return
        super.onBackPressed()
    }

}
