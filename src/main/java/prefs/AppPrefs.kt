/*
 * Gives typed, named access to app settings stored through PrefManager: tokens and keys, FCM
 * registration state, news and timeline read times, unread counts, cart amount, walkthrough flags
 * and API environment names. Every accessor reads or writes one fixed key from the companion, with
 * a per-key default for missing values. Because PrefManager.putString ignores null and empty
 * strings, string setters cannot erase a value; the clear methods remove keys instead. News and
 * timeline read times use two steps: a temp time is stored first, and the sync methods later copy
 * it into the actual time only if it is later.
 */
package prefs

import android.net.Uri
import android.text.TextUtils

class AppPrefs(private val prefManager: PrefManager) {

    /**
     * Returns an empty string, never null, when no token is stored.
     */
    val opaqueToken: String
        get() = prefManager.getStringOrDefault(KEY_OPAQUE_TOKEN, "")

    /**
     * A null or empty token leaves any stored token unchanged; clearOpaqueToken is the way to
     * remove it.
     */
    fun setOpaqueToken(opaqueToken: String?) {
        prefManager.putString(KEY_OPAQUE_TOKEN, opaqueToken)
    }

    var uniqueKey: String?
        get() = prefManager.getString(KEY_UNIQUE_KEY)
        set(uniqueKey) = prefManager.putString(KEY_UNIQUE_KEY, uniqueKey)

    /**
     * True only when a non-empty key is stored; TextUtils.isEmpty treats null as empty.
     */
    val isUniqueKeySet: Boolean
        get() = !TextUtils.isEmpty(uniqueKey)

    // Reading the stored URI also removes it
    var temporaryCameraImageUri: Uri?
        get() {
            val path = prefManager.getString(KEY_TEMPORARY_CAMERA_IMG_URI)
            if (path != null) {
                val uri = Uri.parse(path)
                // Removal happens before returning, so a second read yields null. Assigning null
                // afterwards stores nothing, since putString skips null.
                prefManager.remove(KEY_TEMPORARY_CAMERA_IMG_URI)
                return uri
            }
            // Reached when nothing was stored or an earlier read already consumed the value.
            return null
        }
        set(uri) = prefManager.putString(KEY_TEMPORARY_CAMERA_IMG_URI, uri?.toString())

    /**
     * Both unread counts read as 0 when never stored or after their clear methods remove them.
     */
    val unreadShopNewsCount: Int
        get() = prefManager.getInt(KEY_UNREAD_SHOP_NEWS_COUNT, 0)

    val unreadPayIdNewsCount: Int
        get() = prefManager.getInt(KEY_UNREAD_PAY_IDNEWS_COUNT, 0)

    var isRejectPermissionPostNotification: Boolean
        get() = prefManager.getBoolean(KEY_REJECT_PERMISSION_POST_NOTIFICATION, false)
        set(rejectPermissionPostNotification) = prefManager.putBoolean(KEY_REJECT_PERMISSION_POST_NOTIFICATION, rejectPermissionPostNotification)

    /**
     * Defaults to true, so a fresh install reads as its first activation until false is stored.
     */
    var isFirstActivation: Boolean
        get() = prefManager.getBoolean(KEY_IS_FIRST_ACTIVATION, true)
        set(isFirstActivation) = prefManager.putBoolean(KEY_IS_FIRST_ACTIVATION, isFirstActivation)

    var isUserPropertySetting: Boolean
        get() = prefManager.getBoolean(KEY_IS_USER_PROPERTY_SETTING, false)
        set(isUserPropertySetting) = prefManager.putBoolean(KEY_IS_USER_PROPERTY_SETTING, isUserPropertySetting)

    fun setLastItemId(itemId: String?) {
        prefManager.putString(KEY_LAST_ITEM_ID, itemId)
    }

    fun setGarviVioLoadDate(date: Long) {
        prefManager.putLong(KEY_TREND_KEYWORD_LOAD_DATE, date)
    }

    /**
     * Returns -1, PrefManager's getLong default, when no date has been stored.
     */
    val garviVioLoadDate: Long
        get() = prefManager.getLong(KEY_TREND_KEYWORD_LOAD_DATE)

    /**
     * Reads as 0 until a count is first stored.
     */
    var buyCount: Int
        get() = prefManager.getInt(KEY_BUY_COUNT, 0)
        set(count) = prefManager.putInt(KEY_BUY_COUNT, count)

    fun setCartAmount(cartAmount: Int) {
        // Stored as a string, not an int, so cartAmount has to parse it back.
        prefManager.putString(KEY_CART_AMOUNT, cartAmount.toString() + "")
    }

    val cartAmount: Int?
        get() {
            try {
                val amount = prefManager.getString(KEY_CART_AMOUNT)
                // Null when the key is absent; a stored string that is not a valid int also yields
                // null through the catch below.
                return amount?.toInt()
            } catch (e: NumberFormatException) {
                return null
            }

        }

    /**
     * Depends on parsing, so an unparseable stored value counts as not set.
     */
    val isCartAmountSet: Boolean
        get() = cartAmount != null

    fun clearCartAmount() {
        prefManager.remove(KEY_CART_AMOUNT)
    }

    var isOnceLogIn: Boolean
        get() = prefManager.getBoolean(KEY_ONCE_LOGIN, false)
        set(isOnceLogIn) = prefManager.putBoolean(KEY_ONCE_LOGIN, isOnceLogIn)

    /**
     * Only stages the time; readNewsTime stays unchanged until syncReadNewsTime runs.
     */
    fun setReadNewsTimeTemp(date: Long) {
        prefManager.putLong(KEY_READ_NEWS_TIME_TEMP, date)
    }

    /**
     * Reads as 0 when unset or after clearReadNewsTime.
     */
    val readNewsTime: Long
        get() = prefManager.getLong(KEY_READ_NEWS_TIME, 0)

    fun setReadNewsTime(date: Long) {
        prefManager.putLong(KEY_READ_NEWS_TIME, date)
    }

    fun clearReadNewsTime() {
        prefManager.remove(KEY_READ_NEWS_TIME)
    }

    fun setReadPayIdNewsTime(date: Long) {
        prefManager.putLong(KEY_READ_PAY_IDNEWS_TIME, date)
    }

    val readPayIdNewsTime: Long
        get() = prefManager.getLong(KEY_READ_PAY_IDNEWS_TIME, 0)

    fun clearReadPayIdNewsTime() {
        prefManager.remove(KEY_READ_PAY_IDNEWS_TIME)
    }

    fun setUnreadShopNewsCount(count: Int) {
        prefManager.putInt(KEY_UNREAD_SHOP_NEWS_COUNT, count)
    }

    fun clearUnreadShopNewsCount() {
        prefManager.remove(KEY_UNREAD_SHOP_NEWS_COUNT)
    }

    fun setUnreadPayIdNewsCount(count: Int) {
        prefManager.putInt(KEY_UNREAD_PAY_IDNEWS_COUNT, count)
    }

    fun clearUnreadPayIdNewsCount() {
        prefManager.remove(KEY_UNREAD_PAY_IDNEWS_COUNT)
    }

    fun syncReadNewsTime() {
        // A missing temp time or actual time reads as 0.
        val tempTime = prefManager.getLong(KEY_READ_NEWS_TIME_TEMP, 0)
        val actualTime = readNewsTime
        val newTime = Math.max(tempTime, actualTime)
        // Only moves the time forward: temp 500 with actual 300 writes 500, while temp 200 with
        // actual 300 writes nothing.
        if (actualTime < newTime)
            setReadNewsTime(newTime)
    }

    /**
     * Stages the timeline time for syncReadTimelineTime, leaving readTimeLineTime as it is.
     */
    fun setReadTimelineTimeTemp(date: Long) {
        prefManager.putLong(KEY_READ_TIMELINE_TIME_TEMP, date)
    }

    fun setReadTimeLineTime(date: Long) {
        prefManager.putLong(KEY_READ_TIMELINE_TIME, date)
    }

    val readTimeLineTime: Long
        get() = prefManager.getLong(KEY_READ_TIMELINE_TIME, 0)

    fun clearReadTimeLineTime() {
        prefManager.remove(KEY_READ_TIMELINE_TIME)
    }

    var fcmRegistrationId: String?
        get() = prefManager.getString(KEY_FCM_REGISTRATION_ID)
        set(fcmRegistrationId) = prefManager.putString(KEY_FCM_REGISTRATION_ID, fcmRegistrationId)

    fun clearFcmRegistrationId() {
        prefManager.remove(KEY_FCM_REGISTRATION_ID)
    }

    /**
     * The default of true means that with no recorded outcome the deletion is not counted as
     * failed; only markDeleteFcmTokenFailed makes this true.
     */
    val isDeleteFcmTokenFailed: Boolean
        get() = !prefManager.getBoolean(KEY_DELETE_FCM_TOKEN_STATUS, true)

    /**
     * The stored false persists in preferences until markDeleteFcmTokenSucceeded overwrites it.
     */
    fun markDeleteFcmTokenFailed() {
        prefManager.putBoolean(KEY_DELETE_FCM_TOKEN_STATUS, false)
    }

    fun markDeleteFcmTokenSucceeded() {
        prefManager.putBoolean(KEY_DELETE_FCM_TOKEN_STATUS, true)
    }

    /**
     * Uses the same inverted default as the delete status: an absent key reads as not failed.
     */
    val isSetFcmTokenFailed: Boolean
        get() = !prefManager.getBoolean(KEY_SET_FCM_TOKEN_STATUS, true)

    fun markSetFcmTokenFailed() {
        prefManager.putBoolean(KEY_SET_FCM_TOKEN_STATUS, false)
    }

    fun markSetFcmTokenSucceeded() {
        prefManager.putBoolean(KEY_SET_FCM_TOKEN_STATUS, true)
    }

    fun clearOpaqueToken() {
        prefManager.remove(KEY_OPAQUE_TOKEN)
    }

    /**
     * Same forward-only promotion as syncReadNewsTime, applied to the timeline time.
     */
    fun syncReadTimelineTime() {
        val tempTime = prefManager.getLong(KEY_READ_TIMELINE_TIME_TEMP, 0)
        val actualTime = readTimeLineTime
        val newTime = Math.max(tempTime, actualTime)
        if (actualTime < newTime)
            setReadTimeLineTime(newTime)
    }

    fun clearUniqueKey() {
        prefManager.remove(KEY_UNIQUE_KEY)
    }

    val adType: String?
        get() = prefManager.getString(KEY_AD_TYPE)

    fun setAdType(adType: String?) {
        prefManager.putString(KEY_AD_TYPE, adType)
    }

    fun clearAdType() {
        prefManager.remove(KEY_AD_TYPE)
    }

    /**
     * Both walkthrough flags default to true, so each reads as show until false is stored.
     */
    var isShowUpdateWalkThrough: Boolean
        get() = prefManager.getBoolean(KEY_IS_SHOW_UPDATE_TUTORIAL, true)
        set(isShowUpdateWalkThrough) = prefManager.putBoolean(KEY_IS_SHOW_UPDATE_TUTORIAL, isShowUpdateWalkThrough)

    val isShowWalkThrough: Boolean
        get() = prefManager.getBoolean(KEY_IS_SHOW_TUTORIAL, true)

    fun setShowWalkThrough(isShowWalkThrough: Boolean) {
        prefManager.putBoolean(KEY_IS_SHOW_TUTORIAL, isShowWalkThrough)
    }

    fun setRateShowMillis(millis: Long) {
        prefManager.putLong(KEY_RATE_SHOW_MILLIS, millis)
    }

    /**
     * Reads as 0 when no time has been stored.
     */
    val rateShowMillis: Long
        get() = prefManager.getLong(KEY_RATE_SHOW_MILLIS, 0)

    fun getPaymentBaseAccountId(): String? {
        return prefManager.getString(KEY_PAYMENT_BASE_ACCOUNT_ID)
    }

    fun setPaymentBaseAccountId(paymentBaseAccountId: String?) {
        prefManager.putString(KEY_PAYMENT_BASE_ACCOUNT_ID, paymentBaseAccountId)
    }

    fun clearPaymentBaseAccountId() {
        prefManager.remove(KEY_PAYMENT_BASE_ACCOUNT_ID)
    }

    fun clearUseCheckoutCart() {
        prefManager.remove(KEY_USE_CHECKOUT_CART)
    }

    fun setPinnedNewsExist(isPinnedNewsExist: Boolean) {
        prefManager.putBoolean(KEY_IS_PINNED_NEWS_EXIST, isPinnedNewsExist)
    }

    val isPinedNewsExist: Boolean
        get() = prefManager.getBoolean(KEY_IS_PINNED_NEWS_EXIST, false)

    /**
     * Both environment names read as null when nothing is stored under their keys.
     */
    val apiEnv: String?
        get() = prefManager.getString(KEY_API_ENV)

    val apiCartEnv: String?
        get() = prefManager.getString(KEY_API_CART_ENV)

    /**
     * These strings are the keys on disk; renaming one leaves values saved under the old name
     * unreadable.
     */
    companion object {
        private const val KEY_PAYMENT_BASE_ACCOUNT_ID = "PrefPaymentBaseAccountId"
        private const val KEY_USE_CHECKOUT_CART = "PrefUseCheckoutCart"
        private const val KEY_REJECT_PERMISSION_POST_NOTIFICATION = "PrefIsRejectPermissionPostNotification"
        private const val KEY_LAST_ITEM_ID = "PrefLastItemId"
        private const val KEY_CART_AMOUNT = "PrefCartAmount"
        private const val KEY_BUY_COUNT = "PrefBuyCount"
        private const val KEY_ONCE_LOGIN = "PrefOnceLogin"
        private const val KEY_READ_NEWS_TIME = "PrefReadNewsTime"
        private const val KEY_READ_NEWS_TIME_TEMP = "PrefReadNewsTimeTemp"
        private const val KEY_READ_TIMELINE_TIME = "PrefReadTimeLineTime"
        private const val KEY_READ_TIMELINE_TIME_TEMP = "PrefReadTimelineTimeTemp"
        private const val KEY_UNREAD_SHOP_NEWS_COUNT = "PreUnreadShopNewsCount"
        private const val KEY_UNREAD_PAY_IDNEWS_COUNT = "PrefUnreadPayIdNewsCount"
        private const val KEY_READ_PAY_IDNEWS_TIME = "PrefReadPayIdNewsTime"
        private const val KEY_FCM_REGISTRATION_ID = "PrefFcmRegistrationId"
        private const val KEY_DELETE_FCM_TOKEN_STATUS = "PrefDeleteFcmTokenStatus"
        private const val KEY_SET_FCM_TOKEN_STATUS = "PrefSetFcmTokenStatus"
        private const val KEY_OPAQUE_TOKEN = "PrefOpaqueToken"
        private const val KEY_UNIQUE_KEY = "PrefUniqueKey"
        private const val KEY_TREND_KEYWORD_LOAD_DATE = "PrefGarviVioLoadDate"
        private const val KEY_AD_TYPE = "PrefAdType"
        private const val KEY_TEMPORARY_CAMERA_IMG_URI = "PrefTemporaryCameraImageUri"
        private const val KEY_RATE_SHOW_MILLIS = "PrefRateShowMillis"
        private const val KEY_IS_SHOW_TUTORIAL = "PrefShowTutorial"
        private const val KEY_IS_SHOW_UPDATE_TUTORIAL = "PrefShowUpdateTutorial"
        private const val KEY_IS_FIRST_ACTIVATION = "PrefIsFirstActivation"
        private const val KEY_IS_USER_PROPERTY_SETTING = "PrefIsUserPropertySetting"
        private const val KEY_IS_PINNED_NEWS_EXIST = "PrefPinnedNewsExist"
        private const val KEY_API_ENV = "pref_api_env"
        private const val KEY_API_CART_ENV = "pref_api_cart_env"
    }
}
