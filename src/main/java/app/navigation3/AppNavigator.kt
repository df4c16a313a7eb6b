/*
 * Declares the navigation contract the app calls to change screens. Fragment-level methods take a
 * FragmentManager, and some also take the source fragment, to attach fragments or show sheets and
 * dialogs. The open methods take a Context, or an Activity in one case, and pass the identifiers a
 * screen needs, such as shop, item, order or coupon ids. Nullable parameters mark inputs a caller
 * may leave as null.
 */
package app.navigation3

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import `in`.thebase.base.model.InStockType
import `in`.thebase.base.model.InquiryShop
import `in`.thebase.base.model.RecommendedItemListData
import `in`.thebase.base.model.ReviewTargetItem
import `in`.thebase.base.model.SearchFiltering
import `in`.thebase.base.model.SearchOperationType
import `in`.thebase.base.model.SearchSortType
import `in`.thebase.base.model.SearchViaLogData

interface AppNavigator {

    /**
     * Returns the fragment rather than showing it, so the caller decides where to attach it.
     */
    fun createHomeFragment(): Fragment

    /**
     * Shares its exact signature with attachFragmentFromFragment; only the method chosen tells
     * them apart here.
     */
    fun attachFragmentForResult(fromFragment: Fragment, fm: FragmentManager)

    fun attachFragmentFromFragment(fromFragment: Fragment, fm: FragmentManager)

    fun showFragmentSheet(fromFragment: Fragment, fm: FragmentManager)

    fun showFragmentDialog(fromFragment: Fragment, fm: FragmentManager)

    /**
     * These dialog methods need only a FragmentManager, with no source fragment.
     */
    fun showHelpDialog(fm: FragmentManager)

    fun showTermsDialog(fm: FragmentManager)

    fun showCampaignDialog(fm: FragmentManager)

    fun showLoginDialog(fm: FragmentManager)

    fun showUpdateDialog(fm: FragmentManager)


    /**
     * openExternalUrl takes just a URL, openUri a parsed Uri, and openWebPage adds a title.
     */
    fun openExternalUrl(context: Context, url: String)

    fun openLauncher(context: Context)

    fun openMainScreen(context: Context)

    fun openSignIn(context: Context)

    fun openUri(context: Context, uri: Uri)

    fun openWebPage(context: Context, title: String, url: String)

    /**
     * Needs shopId and cartId alongside the URL.
     */
    fun openCartWeb(context: Context, url: String, shopId: String, cartId: String)

    fun openSettings(context: Context)

    fun openFavorites(context: Context)

    fun openCategoryList(context: Context)

    fun openSellerGuide(context: Context)

    /**
     * word and searchFiltering may be null; page selects a result page.
     */
    fun openSearchPage(context: Context, word: String?, searchType: SearchOperationType, searchVia: SearchViaLogData, page: Int, searchFiltering: SearchFiltering?)

    /**
     * Takes the same first four parameters as openSearchPage, without page or filtering.
     */
    fun openSearchWithLog(context: Context, word: String?, searchType: SearchOperationType, searchVia: SearchViaLogData)

    /**
     * Filter values arrive as separate arguments rather than a SearchFiltering; prices are Long,
     * the category id Int.
     */
    fun openSearchResults(
        context: Context,
        word: String?,
        mallCategoryId: Int,
        maxPrice: Long,
        minPrice: Long,
        sortType: SearchSortType,
        inStockType: InStockType,
        campaign: String?,
        searchType: SearchOperationType
    )

    fun openSearchWord(context: Context, word: String?)

    /**
     * Requires an Activity, not a plain Context.
     */
    fun openSearchFilter(activity: Activity, searchFiltering: SearchFiltering, isTopCategoryFix: Boolean)

    fun openRanking(context: Context)

    fun openMyShop(context: Context)

    fun openShopInfo(context: Context, shopId: String)

    fun openItemDetail(context: Context, shopId: String, itemId: String)

    fun openItemReviews(context: Context, itemId: String, canReview: Boolean)

    /**
     * Callers may pass only a context; Kotlin overrides cannot restate these defaults, so the null
     * defaults declared here apply to every implementation.
     */
    fun showUnreviewedItems(context: Context, orderUniqueKey: String? = null, itemId: String? = null, variationId: String? = null)

    /**
     * Same signature as openItemReviews.
     */
    fun openItemReviewForm(context: Context, itemId: String, canReview: Boolean)

    fun openReviewWrite(context: Context, reviewTargetItem: ReviewTargetItem)

    fun openItemCollection(context: Context, itemId: String)

    fun openInquiry(context: Context, shop: InquiryShop, orderId: String?)

    fun openShop(context: Context, shopId: String)

    fun openShopItems(context: Context, shopId: String)

    fun openShopHistory(context: Context, shopId: String, dateTime: Long)

    /**
     * itemId may be null here, unlike openItemDetail.
     */
    fun openShopItemDetail(context: Context, shopId: String, itemId: String?)

    fun openShopFollow(context: Context, shopId: String)

    fun openShopHome(context: Context, shopId: String)

    fun openShopReviewDetail(context: Context, shopId: String, shopReviewId: String)

    fun openRecommendedItems(context: Context, data: RecommendedItemListData)

    fun openItemStock(context: Context, itemId: String)

    fun openShopNotification(context: Context, shopNotificationId: String)

    fun openAppReview(context: Context)

    fun openCart(context: Context)

    /**
     * aboutIndex may be null.
     */
    fun openAboutPage(context: Context, aboutIndex: Int?)

    fun openProfile(context: Context)

    fun openOrderDetail(context: Context, orderUniqueKey: String)

    fun openOrderStatus(context: Context, orderUniqueKey: String)

    fun openBanners(context: Context)

    fun openOrderHistory(context: Context)

    fun openCheckout(context: Context)

    fun openCartScreen(context: Context)

    fun openFollowList(context: Context)

    fun openBillingHistory(context: Context)

    fun openPaymentSettings(context: Context)

    fun openAddressBook(context: Context)

    fun openDeliverySettings(context: Context)

    fun openCoupons(context: Context)

    fun openCreditCard(context: Context)

    fun openPointHistory(context: Context)

    fun openPurchaseHistory(context: Context)

    fun openBillDetail(context: Context, billMonth: String)

    fun openTutorial(context: Context)

    /**
     * Takes three ids, the image URL and whether the viewer owns the message.
     */
    fun openImageMessage(context: Context, messageId: String, roomUniqueId: String, messageImageId: String, imageUrl: String, isOwner: Boolean)

    fun openInvite(context: Context)

    fun openMallDirectory(context: Context)

    fun openReferral(context: Context)

    fun openLive(context: Context)

    fun openWishlist(context: Context)

    fun openBrowsingHistory(context: Context)

    fun openSubscription(context: Context)

    fun openCouponDetail(context: Context, couponId: String)

    fun openNotificationDetail(context: Context, id: String)

    fun openNotifications(context: Context)

    fun openQrCode(context: Context)

    fun openOnboarding(context: Context, isNewInstall: Boolean)

    /**
     * couponId is an Int here but a String in openCouponDetail; expiryDatetime is a Long.
     */
    fun openCouponExpiry(context: Context, couponId: Int, expiryDatetime: Long)
}
