/*
 * Turns incoming deep-link URIs and push-notification intents into AppNavigator calls, logging an
 * analytics event before any routing. handleUri is the public entry for links. It sorts a URI into
 * app-scheme links, to-app links or page-link shapes, and hands each kind to dispatchUri,
 * dispatchShopLink or dispatchPageLink. handlePushIntent reads the push extras. It either replays
 * the push's link through dispatchUri, passing the push category along, or routes on the category
 * alone. dispatchUri tests link kinds one at a time in a fixed order, and most checks return on
 * their first match, so that order decides which screen wins when a URI fits several kinds.
 */
package app.deeplink

import analytics.AnalyticsManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.analytics2.EventNameBuilder
import app.navigation3.AppNavigator
import app.notify.ScreenNames
import base.util.eventbus.BillMonthEvent
import events.BnplBankSubmittedEvent
import events.BnplChangePaymentEvent
import base.util.eventbus.SharedFlowEvent
import `in`.thebase.base.R
import `in`.thebase.base.contents.message.MessageActivity
import `in`.thebase.base.model.InStockType
import `in`.thebase.base.model.SearchOperationType
import `in`.thebase.base.model.SearchSortType
import `in`.thebase.base.model.SearchViaLogData
import kotlinx.coroutines.launch
import prefs.PrefManager
import androidx.annotation.Keep

/**
 * Routes deep-link [Uri]s and push-notification intents to [AppNavigator] screens.
 */
@Keep
class DeepLinkHandler(
  private val navigation: AppNavigator,
) {

  /**
   * Routes an app-scheme deep link; [category] is the originating push category, if any.
   */
  private fun dispatchUri(context: Context, uri: Uri, category: String?) {
    // Logged before any check, so every app-scheme URI is counted, including one that matches no
    // predicate and opens nothing.
    val eventName = EventNameBuilder.buildEventNameWithOption("open", "deeplink")
    val bundle = Bundle().apply { putString("deeplink", uri.toString()) }
    AnalyticsManager.logEvent(eventName, bundle)

    // Moving a block changes routing. A URI that satisfies several predicates goes to the earliest
    // one that returns.
    if (DeepLinkParser.isHistoryLink(context, uri)) {
      navigation.openPurchaseHistory(context)
      return
    }

    if (DeepLinkParser.isHomeLink(context, uri)) {
      navigation.openCartScreen(context)
      return
    }

    if (DeepLinkParser.isItemHostLink(context, uri)) {
      // tryLookup is false only for new-item pushes. Calls coming from handleUri pass a null
      // category, so for them it is true.
      val tryLookup = "NewItemNotif" != category
      if (DeepLinkParser.isFavoriteLink(uri)) {
        // A missing item id is passed on as an empty string rather than stopping navigation.
        navigation.openItemReviews(context, DeepLinkParser.getItemId(uri).orEmpty(), tryLookup)
      } else {
        val shopId = DeepLinkParser.getShopId(uri)
        val datetimeMillis = DeepLinkParser.getDatetimeMillis(uri)
        // Shop history needs both the shop id and the timestamp. If either is null, the link falls
        // back to the item review form.
        if (shopId != null && datetimeMillis != null) {
          navigation.openShopHistory(context, shopId, datetimeMillis)
        } else {
          navigation.openItemReviewForm(context, DeepLinkParser.getItemId(uri).orEmpty(), tryLookup)
        }
      }
      return
    }

    // Follow links open the follow screen and other shop links open the shop's items. In both
    // cases a missing shop id becomes an empty string.
    if (DeepLinkParser.isShopHostLink(context, uri)) {
      if (DeepLinkParser.isFollowLink(uri)) {
        navigation.openShopFollow(context, DeepLinkParser.getShopId(uri).orEmpty())
      } else {
        navigation.openShopItems(context, DeepLinkParser.getShopId(uri).orEmpty())
      }
      return
    }

    // openUrlLink opens nothing when the shop-notification id is null or empty, but the link still
    // counts as consumed here.
    if (DeepLinkParser.isShopNotificationLink(context, uri)) {
      openUrlLink(context, uri)
      return
    }

    // openItemLink returns silently when the URI has no feature id.
    if (DeepLinkParser.isFeatureLink(context, uri)) {
      openItemLink(context, uri)
      return
    }

    if (DeepLinkParser.isCartLink(context, uri)) {
      navigation.openSignIn(context)
      return
    }

    if (DeepLinkParser.isCurationLink(context, uri)) {
      val orderUniqueKey = DeepLinkParser.getOrderUniqueKey(uri)
      // A null or empty order key opens the referral screen instead of order status.
      if (!orderUniqueKey.isNullOrEmpty()) {
        navigation.openOrderStatus(context, orderUniqueKey)
      } else {
        navigation.openReferral(context)
      }
      return
    }

    if (DeepLinkParser.isShopNotificationAltLink(context, uri)) {
      openUrlLink(context, uri)
      return
    }

    if (DeepLinkParser.isLastItemLink(context, uri)) {
      // The item id comes from preferences, not from the URI. When none is stored, the link is
      // consumed and nothing opens.
      val lastId = PrefManager(context).getString("PrefLastItemId")
      if (!lastId.isNullOrEmpty()) {
        navigation.openItemReviewForm(context, lastId, true)
      }
      return
    }

    if (DeepLinkParser.isSearchLink(context, uri)) {
      val keyword = DeepLinkParser.getSearchQuery(uri)
      val categoryId = DeepLinkParser.getMallCategoryId(uri)
      // With neither a keyword nor a category id, the link opens point history. If either is
      // present, a search runs instead.
      if (keyword.isNullOrEmpty() && categoryId.isNullOrEmpty()) {
        navigation.openPointHistory(context)
      } else {
        // -1 and -1L are the fallback values given to FormatUtils for the category id and the two
        // prices. The campaign is read straight from the raw campaign query parameter.
        navigation.openSearchResults(
          context,
          keyword,
          FormatUtils.parseIntOr(categoryId, -1),
          FormatUtils.parseLongOr(DeepLinkParser.getMaxPrice(uri), -1L),
          FormatUtils.parseLongOr(DeepLinkParser.getMinPrice(uri), -1L),
          SearchSortType.valueFromString(DeepLinkParser.getSort(uri)),
          InStockType.valueFromString(DeepLinkParser.getOnlyInStock(uri)),
          uri.getQueryParameter("campaign"),
          SearchOperationType.PUSH
        )
      }
      return
    }

    if (DeepLinkParser.isFollowingShopItemsLink(context, uri)) {
      navigation.openPurchaseHistory(context)
      return
    }

    if (DeepLinkParser.isFollowingShopsLink(context, uri)) {
      navigation.openNotifications(context)
      return
    }

    if (DeepLinkParser.isRecommendedShopLink(context, uri)) {
      navigation.openOrderHistory(context)
      return
    }

    if (DeepLinkParser.isContactLink(context, uri)) {
      navigation.openAboutPage(context, 0)
      return
    }

    if (DeepLinkParser.isNotificationLink(context, uri)) {
      navigation.openSubscription(context)
      return
    }

    // A missing order key is passed as an empty string to the order detail screen.
    if (DeepLinkParser.isShopReviewNewLink(context, uri)) {
      navigation.openOrderDetail(context, DeepLinkParser.getOrderUniqueKey(uri).orEmpty())
      return
    }

    if (DeepLinkParser.isShopReviewReplyLink(context, uri)) {
      val shopId = DeepLinkParser.getShopId(uri)
      val reviewId = DeepLinkParser.getReviewId(uri)
      // Both ids must be non-null and non-empty. Otherwise the link is consumed without
      // navigation.
      if (shopId != null && reviewId != null && shopId.isNotEmpty() && reviewId.isNotEmpty()) {
        navigation.openShopReviewDetail(context, shopId, reviewId)
      }
      return
    }

    if (DeepLinkParser.isCouponListLink(context, uri)) {
      navigation.openInvite(context)
      return
    }

    if (DeepLinkParser.isShopBlogLink(context, uri)) {
      val blogUrl = DeepLinkParser.getArticleUrl(uri)
      // The article URL opens with an empty title, and without an article URL nothing opens.
      if (!blogUrl.isNullOrEmpty()) navigation.openWebPage(context, "", blogUrl)
      return
    }

    if (DeepLinkParser.isShopLawHostLink(context, uri)) {
      val shopId = DeepLinkParser.getShopId(uri)
      if (!shopId.isNullOrEmpty()) navigation.openShopInfo(context, shopId)
      return
    }

    // No return here: the checks below still run after this one matches
    if (DeepLinkParser.isItemHistoryLink(context, uri)) {
      // After settings opens, execution continues. A URI that also matches a later predicate can
      // therefore trigger a second navigation.
      navigation.openSettings(context)
    }

    if (DeepLinkParser.isShopPrivacyPolicyLink(context, uri)) {
      navigation.openFollowList(context)
      return
    }

    if (DeepLinkParser.isActionCouponGetLink(context, uri)) {
      val couponId = DeepLinkParser.getCouponId(uri)
      // The coupon id must be non-empty. Otherwise the link is consumed and nothing opens.
      if (!couponId.isNullOrEmpty()) navigation.openCouponDetail(context, couponId)
      return
    }

    if (DeepLinkParser.isAppSettingsLink(context, uri)) {
      // Only a type equal to the notifications string resource opens coupons. Any other type, or a
      // missing one, is consumed with no navigation.
      if (getStringResource(context, R.string.app_settings_type_notifications) == DeepLinkParser.getType(uri)) {
        navigation.openCoupons(context)
      }
      return
    }

    if (DeepLinkParser.isMessageRoomLink(context, uri)) {
      val shopId = DeepLinkParser.getShopId(uri)
      // Message rooms start MessageActivity directly instead of going through the navigator. A
      // null shop id skips this, but an empty one is still passed.
      shopId?.let { MessageActivity.startWithShopId(context, it, null, null, null, null) }
      return
    }

    if (DeepLinkParser.isMyPageLink(context, uri)) {
      navigation.openBanners(context)
      return
    }

    // No return here: the checks below still run after this one matches
    if (DeepLinkParser.isBnplPaymentDetailsLink(context, uri)) {
      // The event is sent from a new coroutine on the IO dispatcher and is not awaited.
      // openBanners below runs without waiting for the send.
      kotlinx.coroutines.MainScope().launch(kotlinx.coroutines.Dispatchers.IO) {
        val targetMonth = DeepLinkParser.getBillMonth(uri)
        SharedFlowEvent.send(BillMonthEvent(targetMonth))
      }
      // Execution continues past this block, so a URI that also matches a later BNPL check sends
      // that event too and opens banners again.
      navigation.openBanners(context)
    }

    if (DeepLinkParser.isBnplChangePaymentLink(context, uri)) {
      // The change-payment event carries no data. It is sent asynchronously just like the
      // bill-month event.
      kotlinx.coroutines.MainScope().launch(kotlinx.coroutines.Dispatchers.IO) { SharedFlowEvent.send(BnplChangePaymentEvent()) }
      navigation.openBanners(context)
      return
    }

    if (DeepLinkParser.isBnplBankSubmittedLink(context, uri)) {
      kotlinx.coroutines.MainScope().launch(kotlinx.coroutines.Dispatchers.IO) { SharedFlowEvent.send(BnplBankSubmittedEvent()) }
      navigation.openBanners(context)
      return
    }

    if (DeepLinkParser.isDistributionCouponDetailLink(context, uri)) {
      // The coupon id must parse as an Int, e.g. "12" gives 12 but "abc" gives null. Without an id
      // or an expiry time nothing opens. This is the last check, so an unmatched URI ends here
      // with only the analytics event logged.
      val couponId = DeepLinkParser.getCouponId(uri)?.toIntOrNull()
      val expiredDatetimeMillis: Long? = DeepLinkParser.getExpiryDatetimeMillis(uri)
      if (couponId != null && expiredDatetimeMillis != null) {
        navigation.openCouponExpiry(context, couponId, expiredDatetimeMillis)
      }
    }
  }

  /**
   * Handles to-app links (top, item and shop).
   */
  private fun dispatchShopLink(context: Context, uri: Uri) {
    // The first matching branch wins. A missing item or shop id returns without navigating, and a
    // URI matching none of the three does nothing.
    when {
      DeepLinkParser.isToAppTopLink(context, uri) -> navigation.openPurchaseHistory(context)

      DeepLinkParser.isToAppToItemLink(context, uri) -> {
        // Unlike dispatchUri, item links here always pass true for lookup and stop when the item
        // id is null.
        val itemId = DeepLinkParser.getItemIdValue(uri) ?: return
        if (DeepLinkParser.isFavoriteLink(uri)) {
          navigation.openItemReviews(context, itemId, true)
        } else {
          navigation.openItemReviewForm(context, itemId, true)
        }
      }

      DeepLinkParser.isToAppShopOrLpLink(context, uri) -> {
        val shopId = DeepLinkParser.getShopIdValue(uri) ?: return
        if (DeepLinkParser.isFollowLink(uri)) {
          navigation.openShopFollow(context, shopId)
        } else {
          navigation.openShopItems(context, shopId)
        }
      }
    }
  }

  /** Handles the page-link shapes: shop, item, embedded app link and top. */
  private fun dispatchPageLink(context: Context, uri: Uri) {
    when {
      // Shop is tested before item, embedded link and top, so this order picks the route when
      // several match.
      DeepLinkParser.isToAppShopLink(context, uri) -> {
        val shopId = DeepLinkParser.getShopIdValue(uri) ?: return
        if (DeepLinkParser.isFollowLink(uri)) {
          navigation.openShopFollow(context, shopId)
        } else {
          navigation.openShopItems(context, shopId)
        }
      }

      DeepLinkParser.isToAppItemLink(context, uri) -> {
        val itemId = DeepLinkParser.getItemIdValue(uri) ?: return
        if (DeepLinkParser.isFavoriteLink(uri)) {
          navigation.openItemReviews(context, itemId, true)
        } else {
          navigation.openItemReviewForm(context, itemId, true)
        }
      }

      DeepLinkParser.isToAppDeepLink(context, uri) -> {
        // The appli parameter holds another URI. It is re-dispatched through dispatchUri only when
        // it carries the app scheme, with no category, so lookup stays on. Any other scheme is
        // ignored.
        val app = DeepLinkParser.getAppli(uri) ?: return
        val appliUri = Uri.parse(app)
        if (DeepLinkParser.hasAppScheme(context, appliUri)) {
          dispatchUri(context, appliUri, null)
        }
      }

      DeepLinkParser.isToAppTopLink(context, uri) -> navigation.openPurchaseHistory(context)
    }
  }

  /** Feature item link → notification detail. */
  private fun openItemLink(context: Context, uri: Uri) {
    val featureId = DeepLinkParser.getFeatureId(uri) ?: return
    navigation.openNotificationDetail(context, featureId)
  }

  /** Shop-notification landing url → shop notification screen. */
  private fun openUrlLink(context: Context, uri: Uri) {
    val shopNotificationId = DeepLinkParser.getShopNotificationId(uri)
    if (!shopNotificationId.isNullOrEmpty()) {
      navigation.openShopNotification(context, shopNotificationId)
    }
  }

  private fun getStringResource(context: Context, resId: Int): String = context.getString(resId)

  /**
   * Handle a generic deep-link [uri].
   *
   * Returns `false` when the link isn't recognized; a `null` [context] or [uri]
   * counts as handled and returns `true`.
   */
  fun handleUri(context: Context?, uri: Uri?): Boolean {
    // A null context or URI reports true even though nothing is navigated.
    if (context == null || uri == null) return true
    return when {
      // The result is true whenever a branch is taken, even if that dispatcher ends up opening
      // nothing. Only a URI outside all these shapes returns false.
      DeepLinkParser.hasAppScheme(context, uri) -> {
        dispatchUri(context, uri, category = null); true
      }

      DeepLinkParser.isToAppLink(context, uri) -> {
        dispatchShopLink(context, uri); true
      }

      DeepLinkParser.isToAppShopLink(context, uri) ||
          DeepLinkParser.isToAppItemLink(context, uri) ||
          DeepLinkParser.isToAppTopLink(context, uri) ||
          DeepLinkParser.isToAppDeepLink(context, uri) -> {
        dispatchPageLink(context, uri); true
      }

      else -> false
    }
  }

  fun handleUriString(context: Context?, strUri: String): Boolean {
    // A null context still yields true, because handleUri checks it before looking at the parsed
    // URI.
    return handleUri(context, Uri.parse(strUri))
  }

  /** Handles a launch from a push notification. */
  fun handlePushIntent(context: Context, intent: Intent) {
    // Each extra may be null. Only category, link and unique_id go into the analytics bundle.
    val category = intent.getStringExtra("category")
    val shopId = intent.getStringExtra("shop_id")
    val lastItemId = intent.getStringExtra("last_item_id")
    val link = intent.getStringExtra("link")
    val orderUniqueKey = intent.getStringExtra("orderUniqueKey")
    val query = intent.getStringExtra("q")
    val campaign = intent.getStringExtra("unique_id")

    val eventName = EventNameBuilder.buildEventNameWithOption("open", "pushLaunch")
    val bundle = Bundle().apply {
      putString("category", category)
      putString("deeplink", link)
      putString("unique_id", campaign)
    }
    AnalyticsManager.logEvent(eventName, bundle)

    // A push with no category is logged but opens nothing, even if it carries a link.
    if (category.isNullOrEmpty()) return
    when (category) {
      "NewItemNotif", "ShopNotif" -> {
        // New-item and shop pushes first open purchase history and post a PushNotificationEvent.
        // Execution continues, so a link or the category switch below can navigate again.
        navigation.openPurchaseHistory(context)
        AppEventBus.post(PushNotificationEvent())
      }
    }

    if (!link.isNullOrEmpty()) {
      // A non-empty link takes priority over category routing. Its track id becomes the startup
      // track id, and the link is dispatched with the push category, so NewItemNotif turns lookup
      // off.
      val uri = Uri.parse(link)
      ScreenNames.setStartupTrackId(DeepLinkParser.getTrackId(uri))
      dispatchUri(context, uri, category)
      return
    }

    // Order-status categories pass an empty key when orderUniqueKey is missing.
    when (category) {
      "PurchaseCompletedNotif" -> navigation.openOrderStatus(context, orderUniqueKey.orEmpty())
      "CartNotif",
      "ReviewNotif",
      "NewItemNotif",
      "curationNotif",
      "CouponNotif",
      "RestockingItemNotif",
      "ReplyingReviewNotif" -> if (!shopId.isNullOrEmpty() || !lastItemId.isNullOrEmpty()) {
        // Either id opens the form, e.g. shop_id "5" with no last_item_id opens it with an empty
        // item id.
        val tryLookup = "NewItemNotif" != category
        navigation.openItemReviewForm(context, lastItemId.orEmpty(), tryLookup)
      }

      "UnpaidOrderNotif" -> navigation.openOrderStatus(context, orderUniqueKey.orEmpty())
      "ShippingNotif" -> navigation.openReferral(context)
      "RecommendedShopsNotif" -> navigation.openOrderHistory(context)
      "BnplBillRemindNotif" -> navigation.openBanners(context)
      "SearchNotif" -> navigation.openSearchWithLog(
        context,
        query,
        SearchOperationType.PUSH,
        SearchViaLogData(SearchViaLogData.Pattern.DEEP_LINK)
      )
      "ShopNotif", "MessageNotif", "FavoriteCouponDistributeNotif" -> {} // Not handled
    }
  }

}
