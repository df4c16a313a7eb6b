/*
 * Maps each request of the app.navigation3.AppNavigator interface onto a concrete Android
 * destination. Most overrides pass their arguments on to a start or launch helper of one Activity,
 * and a few switch MainActivity tabs or open links through BrowserLinks and WebLinkLauncher. A
 * group of FragmentManager overrides works through four tags (home, follow, favorite and others).
 * The add methods put a fragment into R.id.activity_main_container under one tag, and the
 * switching methods look that tag up, hide the caller's fragment and show the found one. The class
 * keeps no fields, and each call acts through the Context or FragmentManager it is given.
 */
package core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import app.follow.shops.FollowTabFragment

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity

import app.home.HomeFragment

import `in`.thebase.base.R
import `in`.thebase.base.bnpl.BnplActivity
import `in`.thebase.base.bnpl.MoveToPage
import `in`.thebase.base.cart.CheckoutCartActivity
import `in`.thebase.base.cart.CheckoutCartWebViewActivity
import `in`.thebase.base.contents.coupon.CouponListActivity
import `in`.thebase.base.contents.feature.FeatureActivity
import `in`.thebase.base.contents.follow.FollowActivity
import `in`.thebase.base.contents.inquiry.InquiryActivity
import `in`.thebase.base.contents.item3.BnplBannerActivity
import `in`.thebase.base.contents.item3.ItemInfoActivity3
import `in`.thebase.base.contents.item3.ItemReportActivity
import `in`.thebase.base.contents.item3.ShippingWebViewActivity
import `in`.thebase.base.contents.item_history.ItemHistoryActivity
import `in`.thebase.base.contents.main.MainActivity
import `in`.thebase.base.contents.message.UrlImagePreviewActivity
import `in`.thebase.base.contents.news_item.NewItemsListActivity
import `in`.thebase.base.contents.order.detail.OrderHistoryDetailActivity
import `in`.thebase.base.contents.order.list.OrderHistoryActivity
import `in`.thebase.base.contents.recommended_item.RecommendedItemListActivity
import `in`.thebase.base.contents.recommended_shop.RecommendedShopListActivity
import `in`.thebase.base.contents.search.autocomplete.SearchAutocompleteActivity
import `in`.thebase.base.contents.search.filtering.FilteringActivity
import `in`.thebase.base.contents.search.result.SearchResultActivity
import `in`.thebase.base.contents.settings.AppAboutActivity
import `in`.thebase.base.contents.settings.PayEditActivity
import `in`.thebase.base.contents.settings.SettingsActivity
import `in`.thebase.base.contents.settings.TermsActivity
import `in`.thebase.base.contents.settings.help_inquiry.HelpInquiryActivity
import `in`.thebase.base.contents.settings.push_settings.PushSettingsActivity
import `in`.thebase.base.contents.shop.privacy.PrivacyActivity
import `in`.thebase.base.contents.shop.privacy_policy.PrivacyPolicyActivity
import `in`.thebase.base.contents.shop.tokusho.TokushoActivity
import `in`.thebase.base.contents.shop2.ShopActivity2
import `in`.thebase.base.contents.shop2.ShopBlogArticleActivity
import `in`.thebase.base.contents.shop2.ShopReportActivity
import `in`.thebase.base.contents.shop_push.IxveNorActivity
import `in`.thebase.base.contents.shop_review.ShopReviewResultActivity
import `in`.thebase.base.debug.DebugRemoteConfigActivity
import `in`.thebase.base.model.InStockType
import `in`.thebase.base.model.InquiryShop
import `in`.thebase.base.model.RecommendedItemListData
import `in`.thebase.base.model.ReviewTargetItem
import `in`.thebase.base.model.SearchFiltering
import `in`.thebase.base.model.SearchOperationType
import `in`.thebase.base.model.SearchSortType
import `in`.thebase.base.model.SearchViaLogData
import `in`.thebase.base.news.NewsActivity
import `in`.thebase.base.news.NewsFragment
import `in`.thebase.base.others.ExternalLinksActivity
import `in`.thebase.base.others.auto_distribute_coupon.BriraRaActivity
import `in`.thebase.base.review.PostReviewActivity
import `in`.thebase.base.review.UnreviewedItemsActivity
import `in`.thebase.base.search.SearchShopAutocompleteActivity
import `in`.thebase.base.start.LoginBranchActivity
import `in`.thebase.base.start.PopularShopFollowActivity
import `in`.thebase.base.start.PurchasedShopActivity
import `in`.thebase.base.start.WalkThroughActivity
import `in`.thebase.base.view.ui.activity.FavoriteItemActivity

import app.dialogs.LoginDialogFragment

import app.config.FavoriteFolderListFragment

import app.mypage.AccountMenuFragment

import app.deeplink.BrowserLinks
import app.deeplink.WebLinkLauncher

import app.fcm.ShareLinkHelper

/**
 * Implements app.navigation3.AppNavigator by sending each request to one concrete screen, fragment or
 * dialog. The destination of each entry is set only by its body here, so check the body before
 * reusing an entry for a new call site.
 */
class AppNavigator : app.navigation3.AppNavigator {
    /**
     * Builds a new NewsFragment on every call and keeps no reference, so the caller owns each
     * instance.
     */
    override fun createHomeFragment(): Fragment = NewsFragment()

    override fun openMainScreen(context: Context) { PushSettingsActivity.start(context) }
    /**
     * Both searchFiltering and page go through unchanged, and a null searchFiltering is left for
     * SearchResultActivity to deal with.
     */
    override fun openSearchPage(context: Context, word: String?, searchType: SearchOperationType, searchVia: SearchViaLogData, page: Int, searchFiltering: SearchFiltering?) { SearchResultActivity.startWithFiltering(context, word, searchType, searchVia, page, searchFiltering) }
    /**
     * Unlike the other search entries, the caller cannot pick the log source here: searchVia is
     * always built with the DEEP_LINK pattern. The price bounds are passed as given, with no check
     * here that minPrice is at most maxPrice.
     */
    override fun openSearchResults(context: Context, word: String?, mallCategoryId: Int, maxPrice: Long, minPrice: Long, sortType: SearchSortType, inStockType: InStockType, campaign: String?, searchType: SearchOperationType) { SearchResultActivity.startWithSearchCondition(context, word, mallCategoryId, maxPrice, minPrice, sortType, inStockType, campaign, searchType, SearchViaLogData(SearchViaLogData.Pattern.DEEP_LINK)) }
    /**
     * Passes only the keyword, so no search type or log data reaches SearchResultActivity from
     * this entry.
     */
    override fun openSearchWord(context: Context, word: String?) { SearchResultActivity.startWithKeywordOnly(context, word) }
    override fun openSearchWithLog(context: Context, word: String?, searchType: SearchOperationType, searchVia: SearchViaLogData) { SearchResultActivity.startWithKeyword(context, word, searchType, searchVia) }
    /**
     * The only search entry typed on Activity rather than Context, so a caller holding just a
     * Context cannot use it.
     */
    override fun openSearchFilter(activity: Activity, searchFiltering: SearchFiltering, isTopCategoryFix: Boolean) { FilteringActivity.start(activity, searchFiltering, isTopCategoryFix) }
    override fun openBrowsingHistory(context: Context) { SearchShopAutocompleteActivity.start(context) }
    override fun openItemDetail(context: Context, shopId: String, itemId: String) { ItemReportActivity.start(context, shopId, itemId) }
    override fun openNotifications(context: Context) { FollowActivity.start(context) }
    override fun openImageMessage(context: Context, messageId: String, roomUniqueId: String, messageImageId: String, imageUrl: String, isOwner: Boolean) { UrlImagePreviewActivity.start(context, messageId, roomUniqueId, messageImageId, imageUrl, isOwner) }
    override fun openItemCollection(context: Context, itemId: String) { ShippingWebViewActivity.start(context, itemId) }
    /**
     * Passes null as the third argument of ItemInfoActivity3.start, the same slot the two review
     * entries below also fill with null.
     */
    override fun openItemStock(context: Context, itemId: String) { ItemInfoActivity3.start(context, itemId, null) }
    /**
     * Both review entries use startWithReview and differ only in the fourth argument: false here
     * and true in openItemReviews. canReview is forwarded as is.
     */
    override fun openItemReviewForm(context: Context, itemId: String, canReview: Boolean) { ItemInfoActivity3.startWithReview(context, itemId, null, false, canReview) }
    override fun openItemReviews(context: Context, itemId: String, canReview: Boolean) { ItemInfoActivity3.startWithReview(context, itemId, null, true, canReview) }
    override fun openRecommendedItems(context: Context, data: RecommendedItemListData) { RecommendedItemListActivity.start(context, data) }
    /**
     * dateTime goes to NewItemsListActivity as the same Long, with no unit change here.
     */
    override fun openShopHistory(context: Context, shopId: String, dateTime: Long) { NewItemsListActivity.start(context, shopId, dateTime) }

    /**
     * Switches MainActivity to its others tab through openOthersTab instead of starting a separate
     * screen.
     */
    override fun openBanners(context: Context) { MainActivity.openOthersTab(context) }
    override fun openWebPage(context: Context, title: String, url: String) { ShopBlogArticleActivity.start(context, title, url) }
    override fun openShopInfo(context: Context, shopId: String) { TokushoActivity.launch(context, shopId) }

    override fun openSettings(context: Context) { ItemHistoryActivity.start(context) }
    override fun openOnboarding(context: Context, isNewInstall: Boolean) { WalkThroughActivity.start(context, isNewInstall) }
    /**
     * Hands an already parsed Uri to a custom tab, while openExternalUrl further down passes a raw
     * String to openExternalIntent.
     */
    override fun openUri(context: Context, uri: Uri) { BrowserLinks.launchCustomTab(context, uri) }

    override fun openCategoryList(context: Context) { AppAboutActivity.start(context) }
    override fun openQrCode(context: Context) { TermsActivity.start(context) }

    override fun openFollowList(context: Context) { PrivacyPolicyActivity.start(context) }
    override fun openMyShop(context: Context) {
        // Starts the licenses menu from whatever Context is given, so the caller decides which
        // task and back stack it lands in.
        val intent = Intent(context, OssLicensesMenuActivity::class.java)
        context.startActivity(intent)
        // The title is set after startActivity. startActivity returns before the new activity is
        // created, so when this runs on the main thread the title is in place before the menu is
        // built. The text comes from R.string.oss_menu_title, resolved with the given context.
        OssLicensesMenuActivity.setActivityTitle(context.getString(R.string.oss_menu_title))
    }
    override fun openShop(context: Context, shopId: String) { ShopActivity2.start(context, shopId, false, null) }

    /**
     * Switches MainActivity to its follow tab.
     */
    override fun openPurchaseHistory(context: Context) { MainActivity.openFollowTab(context) }
    override fun openOrderDetail(context: Context, orderUniqueKey: String) { OrderHistoryDetailActivity.start(context, orderUniqueKey) }
    override fun openCoupons(context: Context) { WebLinkLauncher.launch(context) }
    /**
     * openWishlist and openCheckout both call launchDefault and so reach the same place, while
     * openCoupons uses launch.
     */
    override fun openWishlist(context: Context) { WebLinkLauncher.launchDefault(context) }
    override fun openCheckout(context: Context) { WebLinkLauncher.launchDefault(context) }

    /**
     * The id is passed to FeatureActivity as a feature name.
     */
    override fun openNotificationDetail(context: Context, id: String) { FeatureActivity.startWithFeatureName(context, id) }
    override fun openShopReviewDetail(context: Context, shopId: String, shopReviewId: String) { ShopReviewResultActivity.startWithIds(context, shopId, shopReviewId) }

    /**
     * Switches MainActivity to its home tab.
     */
    override fun openCartScreen(context: Context) { MainActivity.openHomeTab(context) }

    override fun openSellerGuide(context: Context) { FavoriteItemActivity.launch(context) }
    override fun openPaymentSettings(context: Context) { SettingsActivity.start(context) }
    override fun openProfile(context: Context) { LoginBranchActivity.start(context) }
    override fun openInquiry(context: Context, shop: InquiryShop, orderId: String?) {
        // The fourth argument is an analytics event number read from resources at call time. For
        // example, orderId "A1" gives common_analytics_event_order_inquiry, while null or "" gives
        // common_analytics_event_general_inquiry. The == true test sends null to the else branch.
        InquiryActivity.start(context, shop, orderId, if (orderId?.isNotEmpty() == true) {
            context.resources.getInteger(R.integer.common_analytics_event_order_inquiry)
        } else {
            context.resources.getInteger(R.integer.common_analytics_event_general_inquiry)
        })
    }
    /**
     * The URL is looked up under the key coupon_help_url through ShareLinkHelper on every call,
     * not cached here, and is then parsed and opened in a custom tab.
     */
    override fun openMallDirectory(context: Context) { BrowserLinks.launchCustomTab(context, Uri.parse(ShareLinkHelper.getRemoteString("coupon_help_url"))) }
    override fun openLive(context: Context) { ExternalLinksActivity.start(context) }
    override fun openReferral(context: Context) { OrderHistoryActivity.start(context) }
    /**
     * Passes null as the coupon id, while openCouponDetail below passes the caller's couponId to
     * the same start helper.
     */
    override fun openInvite(context: Context) { CouponListActivity.start(context, null) }
    /**
     * Passes null for both shop and order id. aboutIndex, which may be null, fills the slot that
     * openInquiry fills with an analytics event number.
     */
    override fun openAboutPage(context: Context, aboutIndex: Int?) { InquiryActivity.start(context, null, null, aboutIndex) }
    override fun openSubscription(context: Context) { NewsActivity.start(context) }
    override fun openPointHistory(context: Context) { SearchAutocompleteActivity.launch(context) }
    override fun openBillingHistory(context: Context) { PrivacyActivity.start(context) }
    /**
     * couponId and expiryDatetime are forwarded unchanged to BriraRaActivity.
     */
    override fun openCouponExpiry(context: Context, couponId: Int, expiryDatetime: Long) { BriraRaActivity.start(context, couponId, expiryDatetime) }
    override fun openShopNotification(context: Context, shopNotificationId: String) { IxveNorActivity.start(context, shopNotificationId) }
    override fun openDeliverySettings(context: Context) { PurchasedShopActivity.start(context) }
    override fun openAddressBook(context: Context) { DebugRemoteConfigActivity.start(context) }
    override fun openOrderHistory(context: Context) { RecommendedShopListActivity.start(context) }
    /**
     * Four entries share BnplActivity.start, and the MoveToPage value picks the page. Three of
     * them pass the literal "Test" as the first argument, and only openBillDetail passes a caller
     * value, billMonth, in that slot.
     */
    override fun openTutorial(context: Context) { BnplActivity.start(context, "Test", MoveToPage.AccountTransferRequest) }
    override fun openAppReview(context: Context) { BnplActivity.start(context, "Test", MoveToPage.PaymentChange) }
    override fun openBillDetail(context: Context, billMonth: String) { BnplActivity.start(context, billMonth, MoveToPage.BnplDetail) }
    override fun openCreditCard(context: Context) { BnplActivity.start(context, "Test", MoveToPage.AccountTransferRequestCompletionScreen) }
    override fun openLauncher(context: Context) { PopularShopFollowActivity.start(context) }
    override fun openRanking(context: Context) { HelpInquiryActivity.launch(context) }

    override fun openFavorites(context: Context) { PayEditActivity.start(context) }

    /**
     * The url string is handed over without parsing here, so any check on its form happens inside
     * BrowserLinks.openExternalIntent.
     */
    override fun openExternalUrl(context: Context, url: String) {
        BrowserLinks.openExternalIntent(context, url)
    }

    /**
     * Reaches the same activity with the same key as openOrderDetail, so both entries open the
     * same order screen.
     */
    override fun openOrderStatus(context: Context, orderUniqueKey: String) {
        OrderHistoryDetailActivity.start(context, orderUniqueKey)
    }

    override fun openCart(context: Context) { BnplBannerActivity.start(context) }
    /**
     * Delegates to openShopHome, so changing that method also changes this entry.
     */
    override fun openShopItems(context: Context, shopId: String) { openShopHome(context, shopId) }
    override fun openShopHome(context: Context, shopId: String) { ShopActivity2.start(context, shopId, false, null) }
    /**
     * Same call as openShopHome except the third argument is true.
     */
    override fun openShopFollow(context: Context, shopId: String) { ShopActivity2.start(context, shopId, true, null) }
    /**
     * itemId may be null and is forwarded unchanged to ShopReportActivity.
     */
    override fun openShopItemDetail(context: Context, shopId: String, itemId: String?) { ShopReportActivity.start(context, shopId, itemId) }

    override fun openCouponDetail(context: Context, couponId: String) {
        CouponListActivity.start(context, couponId)
    }
    override fun openReviewWrite(context: Context, reviewTargetItem: ReviewTargetItem) {
        PostReviewActivity.start(context, reviewTargetItem)
    }
    /**
     * url, shopId and cartId are forwarded unchanged, with no validation here.
     */
    override fun openCartWeb(context: Context, url: String, shopId: String, cartId: String) {
        CheckoutCartWebViewActivity.start(context, url, shopId, cartId)
    }
    override fun openSignIn(context: Context) {
        CheckoutCartActivity.start(context)
    }

    override fun attachFragmentFromFragment(
        fromFragment: Fragment,
        fm: FragmentManager
    ) {
        // Finds the fragment that showUpdateDialog added under the home tag. If no fragment with
        // that tag is found, it returns without a transaction and fromFragment stays visible.
        val fragment = fm.findFragmentByTag("home") ?: return
        // Hide and show run in one transaction so both visibility changes apply together. commit()
        // schedules the transaction rather than running it at once, and it throws
        // IllegalStateException if the host has already saved its state.
        fm
            .beginTransaction()
            .hide(fromFragment)
            .show(fragment)
            .commit()
    }

    override fun attachFragmentForResult(
        fromFragment: Fragment,
        fm: FragmentManager
    ) {
        // Looks up the follow tag that showLoginDialog adds hidden. For example, from the home tab
        // this hides home and shows follow in one commit.
        val fragment = fm.findFragmentByTag("follow") ?: return
        fm
            .beginTransaction()
            .hide(fromFragment)
            .show(fragment)
            .commit()
    }

    override fun showUpdateDialog(
        fm: FragmentManager
    ) {
        // The only add that leaves its fragment visible, under the home tag. Calling it twice puts
        // two fragments under the same tag, and a lookup by that tag then finds only one of them.
        val fragment = HomeFragment.newInstance()
        fm
            .beginTransaction()
            .add(R.id.activity_main_container, fragment, "home")
            .commit()
    }

    // The other tabs are added hidden and shown later by switching visibility.
    override fun showLoginDialog(
        fm: FragmentManager
    ) {
        // Adds FollowTabFragment under the follow tag, which attachFragmentForResult later looks
        // up.
        val fragment = FollowTabFragment.newInstance()
        fm
            .beginTransaction()
            .add(R.id.activity_main_container, fragment, "follow")
            .hide(fragment)
            .commit()
    }

    override fun showCampaignDialog(
        fm: FragmentManager
    ) {
        // Adds FavoriteFolderListFragment under the favorite tag, the one showFragmentSheet looks
        // up.
        val fragment = FavoriteFolderListFragment.newInstance()
        fm
            .beginTransaction()
            .add(R.id.activity_main_container, fragment, "favorite")
            .hide(fragment)
            .commit()
    }

    override fun showHelpDialog(fm: FragmentManager) {
        // The only show method that displays a real dialog. DialogFragment.show commits its own
        // transaction, and the class name serves as the tag.
        val dialog = LoginDialogFragment.newInstance(false, null)
        dialog.show(fm, dialog.javaClass.name)
    }

    override fun showTermsDialog(fm: FragmentManager) {
        // Adds AccountMenuFragment under the others tag, which showFragmentDialog later shows.
        val fragment = AccountMenuFragment.newInstance()
        fm
            .beginTransaction()
            .add(R.id.activity_main_container, fragment, "others")
            .hide(fragment)
            .commit()
    }

    override fun showFragmentSheet(
        fromFragment: Fragment,
        fm: FragmentManager
    ) {
        // Does nothing unless showCampaignDialog has already added the favorite fragment.
        val fragment = fm.findFragmentByTag("favorite") ?: return
        fm
            .beginTransaction()
            .hide(fromFragment)
            .show(fragment)
            .commit()
    }

    override fun showFragmentDialog(
        fromFragment: Fragment,
        fm: FragmentManager
    ) {
        // Does nothing unless showTermsDialog has already added the others fragment.
        val fragment = fm.findFragmentByTag("others") ?: return
        fm
            .beginTransaction()
            .hide(fromFragment)
            .show(fragment)
            .commit()
    }

    override fun showUnreviewedItems(
        context: Context,
        orderUniqueKey: String?,
        itemId: String?,
        variationId: String?
    ) {
        // All three ids may be null and are forwarded unchanged, with no check here that any of
        // them is set.
        UnreviewedItemsActivity.start(context, orderUniqueKey, itemId, variationId)
    }
}
