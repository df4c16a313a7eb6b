/*
 * Answers yes-or-no questions about incoming URIs and pulls out their query values. It knows two
 * link families. For app deep links, matchesHost requires the scheme from deep_link_scheme plus an
 * exact host string. For to-app links, the scheme from to_app_link_scheme, a host accepted by
 * ToAppLinkMatcher and an exact path must all match. matchesSourceParam adds a check of the "s"
 * parameter on top of the base to-app path. Each resource is read through getResourceString on
 * every call, so nothing is cached.
 */
package app.deeplink

import android.content.Context
import android.net.Uri
import `in`.thebase.base.R
import annotations.Injectable

@Injectable
object DeepLinkParser {
    /**
     * A null uri or a null scheme gives false through the elvis fallbacks, and the isNotEmpty test
     * stops an empty scheme from counting as a match.
     */
    @JvmStatic
    fun hasAppScheme(
        context: Context,
        uri: Uri?
    ): Boolean {
        return uri?.let { u ->
            u.scheme?.let { s ->
                s.isNotEmpty() && s == getResourceString(context, R.string.deep_link_scheme)
            } ?: false
        } ?: false
    }

    /**
     * Uses Android's boolean parsing: a missing fav gives false, "false" or "0" in any case gives
     * false, and any other value, such as "1" or "yes", gives true.
     */
    @JvmStatic
    fun isFavoriteLink(uri: Uri): Boolean {
        return uri.getBooleanQueryParameter("fav", false)
    }

    /**
     * Same parsing as isFavoriteLink, applied to the follow parameter.
     */
    @JvmStatic
    fun isFollowLink(uri: Uri): Boolean {
        return uri.getBooleanQueryParameter("follow", false)
    }

    @JvmStatic
    fun isItemHostLink(context: Context, uri: Uri): Boolean {
        return matchesHost(context, uri, R.string.deep_link_host_item)
    }

    @JvmStatic
    fun isShopHostLink(context: Context, uri: Uri): Boolean {
        return matchesHost(context, uri, R.string.deep_link_host_shop)
    }

    @JvmStatic
    fun isShopLawHostLink(context: Context, uri: Uri): Boolean {
        return matchesHost(context, uri, R.string.deep_link_host_shop_law)
    }

    /**
     * Returns the first bill_month value, URL-decoded, or null when the parameter is absent; the
     * value is not checked.
     */
    @JvmStatic
    fun getBillMonth(uri: Uri): String? {
        return uri.getQueryParameter("bill_month")
    }

    @JvmStatic
    fun getItemId(uri: Uri): String? {
        return uri.getQueryParameter("item_id")
    }

    /**
     * The returns inside the let leave the whole function, so each failed check ends it early with
     * false. A null scheme fails the first check because the resource string is never null. The
     * path must match exactly, so a trailing slash or an extra segment gives false.
     */
    @JvmStatic
    fun isToAppLink(context: Context, uri: Uri?): Boolean {
        return uri?.let { u ->
            val expectedScheme = getResourceString(context, R.string.to_app_link_scheme)
            val uriScheme = u.scheme
            if (expectedScheme != uriScheme) return false
            val matchesHost = ToAppLinkMatcher.isToAppHost(u, context)
            if (!matchesHost) return false
            val expectedPath = getResourceString(context, R.string.to_app_link_path_to_app)
            val uriPath = u.path
            return expectedPath == uriPath
        } ?: false
    }

    /**
     * Same three checks as isToAppLink, but the path must equal to_app_link_path_to_deeplink.
     */
    @JvmStatic
    fun isToAppDeepLink(context: Context, uri: Uri?): Boolean {
        return uri?.let { u ->
            val expectedScheme = getResourceString(context, R.string.to_app_link_scheme)
            val uriScheme = u.scheme
            if (expectedScheme != uriScheme) return false
            val matchesHost = ToAppLinkMatcher.isToAppHost(u, context)
            if (!matchesHost) return false
            val expectedPath = getResourceString(context, R.string.to_app_link_path_to_deeplink)
            val uriPath = u.path
            return expectedPath == uriPath
        } ?: false
    }

    @JvmStatic
    fun getReferrer(uri: Uri): String? {
        return uri.getQueryParameter("referrer")
    }

    /**
     * Same checks with the to_app_link_path_to_item path. This differs from isToAppToItemLink,
     * which keeps the base to-app path and reads the "s" parameter instead.
     */
    @JvmStatic
    fun isToAppItemLink(context: Context, uri: Uri?): Boolean {
        return uri?.let { u ->
            val expectedScheme = getResourceString(context, R.string.to_app_link_scheme)
            val uriScheme = u.scheme
            if (expectedScheme != uriScheme) return false
            val matchesHost = ToAppLinkMatcher.isToAppHost(u, context)
            if (!matchesHost) return false
            val expectedPath = getResourceString(context, R.string.to_app_link_path_to_item)
            val uriPath = u.path
            return expectedPath == uriPath
        } ?: false
    }

    /**
     * Same checks with the to_app_link_path_to_shop path.
     */
    @JvmStatic
    fun isToAppShopLink(context: Context, uri: Uri?): Boolean {
        return uri?.let { u ->
            val expectedScheme = getResourceString(context, R.string.to_app_link_scheme)
            val uriScheme = u.scheme
            if (expectedScheme != uriScheme) return false
            val matchesHost = ToAppLinkMatcher.isToAppHost(u, context)
            if (!matchesHost) return false
            val expectedPath = getResourceString(context, R.string.to_app_link_path_to_shop)
            val uriPath = u.path
            return expectedPath == uriPath
        } ?: false
    }

    @JvmStatic
    fun getShopId(uri: Uri): String? {
        return uri.getQueryParameter("shop_id")
    }

    @JvmStatic
    fun getTrackId(uri: Uri): String? {
        return uri.getQueryParameter("track_id")
    }

    fun isBnplPaymentDetailsLink(context: Context, uri: Uri): Boolean {
        return matchesHost(context, uri, R.string.deep_link_host_bnpl_payment_details)
    }

    fun isCartLink(context: Context, uri: Uri): Boolean {
        return matchesHost(context, uri, R.string.deep_link_host_cart)
    }

    fun isBnplChangePaymentLink(context: Context, uri: Uri): Boolean {
        return matchesHost(context, uri, R.string.deep_link_host_bnpl_change_payment)
    }

    fun isContactLink(context: Context, uri: Uri): Boolean {
        return matchesHost(context, uri, R.string.deep_link_host_contact)
    }

    fun isCurationLink(context: Context, uri: Uri): Boolean {
        return matchesHost(context, uri, R.string.deep_link_host_curation)
    }

    fun isDistributionCouponDetailLink(context: Context, uri: Uri): Boolean {
        return matchesHost(context, uri, R.string.deep_link_host_distribution_coupon_detail)
    }

    fun isFeatureLink(context: Context, uri: Uri): Boolean {
        return matchesHost(context, uri, R.string.deep_link_host_feature)
    }

    fun isFollowingShopItemsLink(context: Context, uri: Uri): Boolean {
        return matchesHost(context, uri, R.string.deep_link_host_following_shop_items)
    }

    fun isFollowingShopsLink(context: Context, uri: Uri): Boolean {
        return matchesHost(context, uri, R.string.deep_link_host_following_shops)
    }

    fun isActionCouponGetLink(context: Context, uri: Uri): Boolean {
        return matchesHost(context, uri, R.string.deep_link_host_action_coupon_get)
    }

    fun isHistoryLink(context: Context, uri: Uri): Boolean {
        return matchesHost(context, uri, R.string.deep_link_host_history)
    }

    fun isHomeLink(context: Context, uri: Uri): Boolean {
        return matchesHost(context, uri, R.string.deep_link_host_home)
    }

    fun isItemHistoryLink(context: Context, uri: Uri): Boolean {
        return matchesHost(context, uri, R.string.deep_link_host_item_history)
    }

    fun isLastItemLink(context: Context, uri: Uri): Boolean {
        return matchesHost(context, uri, R.string.deep_link_host_lastitem)
    }

    fun isMessageRoomLink(context: Context, uri: Uri): Boolean {
        return matchesHost(context, uri, R.string.deep_link_host_message_room)
    }

    fun isMyPageLink(context: Context, uri: Uri): Boolean {
        return matchesHost(context, uri, R.string.deep_link_host_my_page)
    }

    fun isNotificationLink(context: Context, uri: Uri): Boolean {
        return matchesHost(context, uri, R.string.deep_link_host_notification)
    }

    fun isRecommendedShopLink(context: Context, uri: Uri): Boolean {
        return matchesHost(context, uri, R.string.deep_link_host_recommended_shop)
    }

    fun isSearchLink(context: Context, uri: Uri): Boolean {
        return matchesHost(context, uri, R.string.deep_link_host_search)
    }

    fun isShopBlogLink(context: Context, uri: Uri): Boolean {
        return matchesHost(context, uri, R.string.deep_link_host_shop_blog)
    }

    /**
     * Returns the decoded article_url value as given; nothing checks that it is a URL or what host
     * it names.
     */
    fun getArticleUrl(uri: Uri): String? {
        return uri.getQueryParameter("article_url")
    }

    fun isShopNotificationLink(context: Context, uri: Uri): Boolean {
        return matchesHost(context, uri, R.string.deep_link_host_shop_notification)
    }

    fun isShopPrivacyPolicyLink(context: Context, uri: Uri): Boolean {
        return matchesHost(context, uri, R.string.deep_link_host_shop_privacy_policy)
    }

    fun getCouponId(uri: Uri): String? {
        return uri.getQueryParameter("coupon_id")
    }

    fun isShopNotificationAltLink(context: Context, uri: Uri): Boolean {
        return matchesHost(context, uri, R.string.deep_link_host_shop_notification)
    }

    /**
     * A missing parameter and a value that toLongOrNull rejects both give null. For example,
     * "1500" gives 1500, while "15.5", "abc" or a number beyond Long's range gives null.
     */
    fun getDatetimeMillis(uri: Uri): Long? {
        val dt = uri.getQueryParameter("datetime") ?: return null
        return dt.toLongOrNull()
    }

    fun isShopReviewNewLink(context: Context, uri: Uri): Boolean {
        return matchesHost(context, uri, R.string.deep_link_host_shop_review_new)
    }

    /**
     * Same parsing as getDatetimeMillis, applied to expiry_datetime, so a missing value and a
     * malformed one cannot be told apart.
     */
    fun getExpiryDatetimeMillis(uri: Uri): Long? {
        val et = uri.getQueryParameter("expiry_datetime") ?: return null
        return et.toLongOrNull()
    }

    fun isShopReviewReplyLink(context: Context, uri: Uri): Boolean {
        return matchesHost(context, uri, R.string.deep_link_host_shop_review_reply)
    }

    fun getFeatureId(uri: Uri): String? {
        return uri.getQueryParameter("feature_id")
    }

    /**
     * The scheme check runs first and short-circuits. A null host skips the let, and null == true
     * gives false; an empty host also gives false. Example: a uri with the app scheme and a host
     * equal to the deep_link_host_cart string passes isCartLink, while the same uri with any other
     * scheme fails.
     */
    fun matchesHost(context: Context, uri: Uri, hostResId: Int): Boolean {
        return hasAppScheme(context, uri) && uri.host?.let { host ->
            host.isNotEmpty() && host == getResourceString(context, hostResId)
        } == true
    }

    /**
     * Read on every call with no caching, so the result is whatever the given Context's resources
     * resolve to at that moment.
     */
    fun getResourceString(context: Context, resId: Int): String {
        return context.getString(resId)
    }

    // A to-app link whose "s" query parameter equals the given resource string
    private fun matchesSourceParam(uri: Uri, context: Context, sourceResId: Int): Boolean {
        // The base to-app path check must pass first, so an "s" value on the deeplink, item or
        // shop path is ignored. A missing "s" gives false.
        return if (isToAppLink(context, uri)) {
            val s = uri.getQueryParameter("s")
            s != null && s == getResourceString(context, sourceResId)
        } else {
            false
        }
    }

    fun isToAppToItemLink(context: Context, uri: Uri): Boolean {
        return matchesSourceParam(uri, context, R.string.to_app_to_item)
    }

    /**
     * && binds tighter than ||, so this reads as "to_shop", or else "to_lp" together with a
     * non-empty shop_id. Example: s equal to to_lp with no shop_id gives false; the same link with
     * shop_id=5 gives true.
     */
    fun isToAppShopOrLpLink(context: Context, uri: Uri): Boolean {
        return matchesSourceParam(uri, context, R.string.to_app_to_shop) ||
                !getShopId(uri).isNullOrEmpty() &&
                matchesSourceParam(uri, context, R.string.to_app_to_lp)
    }

    fun isToAppTopLink(context: Context, uri: Uri): Boolean {
        return matchesSourceParam(uri, context, R.string.to_app_to_top)
    }

    fun isCouponListLink(context: Context, uri: Uri): Boolean {
        return matchesHost(context, uri, R.string.deep_link_host_coupon_list)
    }

    fun getItemIdValue(uri: Uri): String? {
        return uri.getQueryParameter("item_id")
    }

    fun getShopIdValue(uri: Uri): String? {
        return uri.getQueryParameter("shop_id")
    }

    fun getAppli(uri: Uri): String? {
        return uri.getQueryParameter("appli")
    }

    fun getType(uri: Uri): String? {
        return uri.getQueryParameter("type")
    }

    fun isAppSettingsLink(context: Context, uri: Uri): Boolean {
        return matchesHost(context, uri, R.string.deep_link_host_app_settings)
    }

    fun isBnplBankSubmittedLink(context: Context, uri: Uri): Boolean {
        return matchesHost(context, uri, R.string.deep_link_host_bnpl_bank_submitted)
    }

    /**
     * Prices and the stock flag come back as raw strings that callers must parse; a missing value
     * is null.
     */
    fun getMinPrice(uri: Uri): String? {
        return uri.getQueryParameter("min_price")
    }

    fun getMaxPrice(uri: Uri): String? {
        return uri.getQueryParameter("max_price")
    }

    fun getOnlyInStock(uri: Uri): String? {
        return uri.getQueryParameter("only_in_stock")
    }

    fun getSort(uri: Uri): String? {
        return uri.getQueryParameter("sort")
    }

    fun getSearchQuery(uri: Uri): String? {
        return uri.getQueryParameter("q")
    }

    fun getMallCategoryId(uri: Uri): String? {
        return uri.getQueryParameter("mall_category_id")
    }

    fun getShopNotificationId(uri: Uri): String? {
        return uri.getQueryParameter("shop_notification_id")
    }
    fun getReviewId(uri: Uri): String? {
        return uri.getQueryParameter("review_id")
    }

    fun getOrderUniqueKey(uri: Uri): String? {
        return uri.getQueryParameter("order_unique_key")
    }
}
