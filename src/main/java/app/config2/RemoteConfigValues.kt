/*
 * Exposes Remote Config parameters as typed read-only properties, each bound to one fixed key.
 * Every getter calls Firebase at access time rather than caching, so it returns whatever values
 * are active at that moment. A key with no active value falls back to the in-app default or the
 * library's static default for that type. The one composite property builds an A/B-test summary
 * from two parallel string-array resources.
 */
package app.config2

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import `in`.thebase.base.R

class RemoteConfigValues(
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    private val context: Context,
) {

    val abTestList: String
        get() {
            // The ids and names arrays are paired by index, and the ids array drives the loop, so
            // the names array must be at least as long as the ids array.
            val abTestIds = context.resources.getStringArray(R.array.ab_test_ids)
            val abTestKeys = context.resources.getStringArray(R.array.ab_test_names)

            val sb = StringBuilder()

            for (i in abTestIds.indices) {
                // For example, ids ["101","102"] and names whose values are "A" and "B" give
                // "101_A,102_B,", keeping the trailing comma. Empty arrays give an empty string.
                sb.append("%s_%s,".format(abTestIds[i], firebaseRemoteConfig.getString(abTestKeys[i])))
            }

            return sb.toString()
        }

    val bnplBankTransferHelpUrl: String
        get() {
            return firebaseRemoteConfig.getString("bnpl_bank_transfer_confirming_payment_help_url")
        }

    val isBnplFeatureEnabled: Boolean
        get() {
            return firebaseRemoteConfig.getBoolean("bnpl_feature_enabled")
        }

    val bnplLongTimeArrearsFaqUrl: String
        get() {
            return firebaseRemoteConfig.getString("bnpl_long_time_in_arrears_gmo_faq_url")
        }

    val cartApiSubdomain: String
        get() {
            return firebaseRemoteConfig.getString("cart_api_subdomain")
        }

    /**
     * The list comes back as the raw config string, and no splitting or validation is done here.
     */
    val debugQaHostsList: String
        get() {
            return firebaseRemoteConfig.getString("debug_qa_hosts_list")
        }

    val urlHelp: String
        get() {
            return firebaseRemoteConfig.getString("url_help")
        }

    val helpFaqTitleAndUrlList: String
        get() {
            return firebaseRemoteConfig.getString("help_faq_title_and_url_list")
        }

    val itemAtobaraiBackColor: String
        get() {
            return firebaseRemoteConfig.getString("item_atobarai_back_color")
        }

    val itemAtobaraiMessage: String
        get() {
            return firebaseRemoteConfig.getString("item_atobarai_message")
        }

    /**
     * Prices are read with getLong, so a non-numeric value for this key falls back to the
     * library's numeric default rather than throwing.
     */
    val itemBnplBannerMaxPrice: Long
        get() {
            return firebaseRemoteConfig.getLong("item_bnpl_banner_max_price")
        }

    val itemBnplBannerMinPrice: Long
        get() {
            return firebaseRemoteConfig.getLong("item_bnpl_banner_min_price")
        }

    val itemBnplBannerUrl: String
        get() {
            return firebaseRemoteConfig.getString("item_bnpl_banner_url")
        }

    val isItemBnplBannerVisible: Boolean
        get() {
            return firebaseRemoteConfig.getBoolean("item_bnpl_banner_visible")
        }

    val itemCheckoutNowLabel: String
        get() {
            return firebaseRemoteConfig.getString("item_checkout_now_label")
        }

    val isItemShippingSeparated: Boolean
        get() {
            return firebaseRemoteConfig.getBoolean("item_shipping_separated")
        }

    val myPageExternalLinks: String
        get() {
            return firebaseRemoteConfig.getString("my_page_external_links")
        }

    val myPageOfficialSnsLinks: String
        get() {
            return firebaseRemoteConfig.getString("my_page_official_sns_links")
        }

    val payidInquiryUrl: String
        get() {
            return firebaseRemoteConfig.getString("payid_inquiry_url")
        }

    val payIdBlogUrl: String
        get() {
            return firebaseRemoteConfig.getString("pay_id_blog_url")
        }

    val searchInStockTypeDefault: String
        get() {
            return firebaseRemoteConfig.getString("search_in_stock_type_default")
        }

    /**
     * This and the other treatment and legacy flags below are read as Long values, not Booleans.
     */
    val searchItemsApiTreatment: Long
        get() {
            return firebaseRemoteConfig.getLong("search_items_api_treatment")
        }

    val searchShopsApiTreatment: Long
        get() {
            return firebaseRemoteConfig.getLong("search_shops_api_treatment")
        }

    val useSearchItemsApiLegacy: Long
        get() {
            return firebaseRemoteConfig.getLong("use_search_items_api_legacy")
        }

    val useSearchShopsApiLegacy: Long
        get() {
            return firebaseRemoteConfig.getLong("use_search_shops_api_legacy")
        }

    /**
     * As with the QA hosts, the raw string is returned unparsed.
     */
    val webviewAllowedHostList: String
        get() {
            return firebaseRemoteConfig.getString("webview_allowed_host_list")
        }

    companion object
}
