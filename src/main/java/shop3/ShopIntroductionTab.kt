/*
 * Shows a shop's name, introduction and a set of tappable sections as a tab whose view is inflated
 * once in init with no parent. bindShop stores the Shop, fills the texts, hides the second section
 * and shadow when there is no membership, and makes this tab the click listener of all four
 * sections. onClick routes by view id to handlers that read the stored shop, send tap events and
 * open screens through the navigator. release clears the shop, so later taps on shop-dependent
 * sections do nothing.
 */
package shop3

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics2.ItemEventBuilder
import app.analytics3.InquiryEvent
import app.navigation3.AppNavigator
import app.shop.toInquiryShop
import app.tabs.Tab
import `in`.thebase.base.R
import `in`.thebase.base.models.Membership
import `in`.thebase.base.models.Shop
import ui.ShopIntroductionBinding

// ショップタブに表示される総合情報
class ShopIntroductionTab(context: Context, navigation: AppNavigator) : Tab, View.OnClickListener {

    private val navigation: AppNavigator = navigation

    // バインディング
    private val binding: ShopIntroductionBinding

    // ショップデータ
    private var shop: Shop? = null

    /**
     * The binding is inflated without a parent, so the host that shows the tab has to attach this
     * view itself.
     */
    override val root: View
        get() = binding.root

    override val title: String
        get() = binding.root.getContext().getString(R.string.shop_tab_title_introduction)

    // データをバインディングと接続する
    fun bindShop(shop: Shop) {
        // Kept for the click handlers; until bindShop runs, every handler except openPrivacy
        // returns early.
        this.shop = shop
        binding.bodyText.setText(shop.name)
        binding.titleText.setText(shop.shopIntroduction)

        // Only hides: nothing here sets these views back to visible if a later shop has a
        // membership.
        if (shop.membership == null) {
            binding.sectionSecond.setVisibility(View.GONE)
            binding.shadowView.root.setVisibility(View.GONE)
        }

        // All four sections share one listener, and onClick tells them apart by view id.
        binding.sectionSecond.setOnClickListener(this)
        binding.sectionFourth.setOnClickListener(this)
        binding.sectionThird.setOnClickListener(this)
        binding.sectionFirst.setOnClickListener(this)
    }

    // メンバーシップをタップした際に実行される
    private fun openMembership() {
        shop ?: return
        // Each missing step (shop, membership, URL) ends the tap silently, so no event is sent
        // unless a URL will be opened.
        val membership: Membership = shop!!.membership ?: return
        val url: String = membership.url ?: return
        // Tracking runs before navigation, using the id from the same stored shop.
        trackMembership(shop?.shopId)
        navigation.openUri(binding.root.getContext(), Uri.parse(url))
    }

    // メンバーシップの[トラッキング]
    private fun trackMembership(shopId: String?) {
        ItemEventBuilder()
            .setShopId(shopId)
            .tapEvent()
            .send()
    }

    // 特定商取引に関する法律に基づく表示をタップした際に実行される
    private fun openTokusho() {
        shop ?: return
        val shopId = shop!!.shopId ?: return
        navigation.openShopInfo(binding.root.getContext(), shopId)
    }

    // プライバシーポリシーのタップする際に実行される
    private fun openPrivacy() {
        navigation.openFollowList(binding.root.getContext())
    }

    // お問い合わせに関する項目をタップした際に実行される
    private fun openShop() {
        shop ?: return
        val shopId = shop!!.shopId ?: return
        // A shopId is required even though only tracking uses it, so a shop without an id opens no
        // inquiry screen.
        navigation.openInquiry(binding.root.getContext(), shop!!.toInquiryShop(), null)
        trackShop(shopId)
    }

    // お問い合わせの[トラッキング]
    private fun trackShop(shopId: String) {
        InquiryEvent()
            .setShopId(shopId)
            .tapEvent()
            .send()
    }

    override fun onShown() {
        // We have no interest while it is shown.
    }

    override fun release() {
        shop = null
    }

    override fun onClick(v: View) {
        // Ids other than these four are ignored.
        when (v.getId()) {
            R.id.pane_membership -> openMembership()
            R.id.pane_tokusho -> openTokusho()
            R.id.pane_privacy -> openPrivacy()
            R.id.pane_contact -> openShop()
        }
    }

    init {
        val layoutInflater: LayoutInflater = LayoutInflater.from(context)
        val viewRoot: ViewGroup? = null

        binding = ShopIntroductionBinding.inflateView(layoutInflater, viewRoot, false)
    }

}
