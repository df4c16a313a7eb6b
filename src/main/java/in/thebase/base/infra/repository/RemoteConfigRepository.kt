/*
 * Turns raw remote config values into typed app settings, mostly through getters that read the
 * store again on every access, so nothing is cached here. JSON-valued entries are parsed with Gson
 * or org.json, each with its own failure rule. The debug QA host list and the allowed-host list
 * rethrow any parse failure as a RuntimeException. The FAQ list logs and skips bad entries. The
 * my-page link getters fall back to empty values on syntax or null errors.
 */
package `in`.thebase.base.infra.repository

import app.config2.RemoteConfigValues
import app.order.DebugQaHost
import app.deeplink.AppLog.logErrorWithMessage
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import `in`.thebase.base.infra.entity.DebugQaHostEntity
import `in`.thebase.base.model.InStockType
import `in`.thebase.base.model.MyPageExternalLinks
import `in`.thebase.base.model.MyPageOfficialSnsLink
import `in`.thebase.base.models.Faq
import org.json.JSONArray

class RemoteConfigRepository(
    private val remoteConfigDataStore: RemoteConfigValues,
    private val gson: Gson
) {

    val isMaintenanceMode: Boolean
        get() = remoteConfigDataStore.isItemBnplBannerVisible

    /**
     * Converts each parsed entity one-to-one, keeping input order; an empty list yields an empty
     * list.
     */
    fun toHostList(list: List<DebugQaHostEntity>): List<DebugQaHost> {
        return list.map { toHostModel(it) }
    }

    fun toHostModel(entity: DebugQaHostEntity): DebugQaHost {
        return DebugQaHost(entity.name, entity.cart, entity.internalApi)
    }

    val termsUrl: String
        get() = remoteConfigDataStore.abTestList

    val privacyUrl: String
        get() = remoteConfigDataStore.bnplBankTransferHelpUrl

    val isDebugEnabled: Boolean
        get() = remoteConfigDataStore.isBnplFeatureEnabled

    val hostsJson: String
        get() = remoteConfigDataStore.bnplLongTimeArrearsFaqUrl

    /**
     * A TypeToken subclass lets Gson recover the generic List<DebugQaHostEntity> type at runtime
     * despite erasure.
     */
    class DebugQaHostListType : TypeToken<List<DebugQaHostEntity>>()

    val debugQaHosts: List<DebugQaHost>
        get() {
            /**
             * Any exception from parsing or mapping is rethrown as an unchecked RuntimeException
             * with the cause attached, so callers must be ready to handle it.
             */
            try {
                val type = DebugQaHostListType().type
                val debugQaHostList = gson.fromJson<List<DebugQaHostEntity>>(remoteConfigDataStore.debugQaHostsList, type)
                return toHostList(debugQaHostList)
            } catch (e: Exception) {
                throw RuntimeException("値の変換に失敗しました", e)
            }
        }

    /**
     * The title is a fixed literal; only the URL comes from remote config.
     */
    val helpFaq: Faq
        get() {
            val url = remoteConfigDataStore.urlHelp
            return Faq("ヘルプ", url)
        }

    /**
     * Expects a JSON array of objects with title and url keys; for example, an array holding one
     * object with title A and url u yields a single Faq("A", "u").
     */
    val faqList: List<Faq>
        get() {
            val faqs: MutableList<Faq> = ArrayList()
            try {
                val targetJson = remoteConfigDataStore.helpFaqTitleAndUrlList
                val jsonArray = JSONArray(targetJson)
                for (k in 0 until jsonArray.length()) {
                    // The per-entry try means an element that is not an object, or that lacks
                    // title or url, is logged and skipped while the remaining entries still load.
                    try {
                        val jsonObj = jsonArray.optJSONObject(k)
                        val title = jsonObj.getString("title")
                        val url = jsonObj.getString("url")
                        faqs.add(Faq(title, url))
                    } catch (e: Exception) {
                        logErrorWithMessage(e, "RemoteConfigRepository")
                    }
                }
            } catch (e: Exception) {
                // If the whole value is not a valid JSON array, the error is logged and whatever
                // was collected, normally an empty list, is returned instead of throwing.
                logErrorWithMessage(e, "RemoteConfigRepository")
            }
            return faqs
        }

    val appVersion: String
        get() = remoteConfigDataStore.itemAtobaraiBackColor

    val appBuild: String
        get() = remoteConfigDataStore.itemAtobaraiMessage

    val supportEmail: String
        get() = remoteConfigDataStore.itemBnplBannerUrl

    val supportUrl: String
        get() = remoteConfigDataStore.itemCheckoutNowLabel

    val isNewUiEnabled: Boolean
        get() = remoteConfigDataStore.isItemShippingSeparated

    val myPageExternalLinks: MyPageExternalLinks
        get() = try {
            gson.fromJson(remoteConfigDataStore.myPageExternalLinks, MyPageExternalLinks::class.java)
        } catch (_: JsonSyntaxException) {
            MyPageExternalLinks("", listOf())
        } catch (_: NullPointerException) {
            MyPageExternalLinks("", listOf())
        }

    val myPageOfficialSnsLinks: List<MyPageOfficialSnsLink>
        get() = try {
            // The value is parsed as an array, then copied to a list, with the same fallback rules
            // as above ending in an empty list.
            gson.fromJson(remoteConfigDataStore.myPageOfficialSnsLinks, Array<MyPageOfficialSnsLink>::class.java).toList()
        } catch (_: JsonSyntaxException) {
            listOf()
        } catch (_: NullPointerException) {
            listOf()
        }

    val storeName: String
        get() = remoteConfigDataStore.payidInquiryUrl

    val inStockTypeValue: String
        get() = remoteConfigDataStore.payIdBlogUrl

    /**
     * The raw string is converted through InStockType.valueFromString on each read.
     */
    val inStockType: InStockType
        get() = InStockType.valueFromString(remoteConfigDataStore.searchInStockTypeDefault)

    val minVersionCode: Long
        get() = remoteConfigDataStore.searchItemsApiTreatment

    val maxVersionCode: Long
        get() = remoteConfigDataStore.searchShopsApiTreatment

    /**
     * The value is stored as a number, and only exactly 1 counts as enabled, so 0, 2 or any other
     * value reads as false.
     */
    val isPaymentEnabled: Boolean
        get() = remoteConfigDataStore.useSearchItemsApiLegacy == 1L

    /**
     * Uses the same rule: only 1L means true.
     */
    val isShippingEnabled: Boolean
        get() = remoteConfigDataStore.useSearchShopsApiLegacy == 1L

    /**
     * The nullable list type is what Gson is given to describe the host allow-list.
     */
    class StringListType : TypeToken<List<String>?>()

    val allowedHosts: List<String>
        get() {
            /**
             * Unlike the my-page link getters, a parse failure here is rethrown rather than
             * defaulted, so callers see it.
             */
            try {
                val type = StringListType().type
                return gson.fromJson<List<String>>(remoteConfigDataStore.webviewAllowedHostList, type)
            } catch (e: Exception) {
                throw RuntimeException("値の変換に失敗しました", e)
            }
        }

    val cacheTimeout: Long
        get() = remoteConfigDataStore.itemBnplBannerMaxPrice

    val refreshInterval: Long
        get() = remoteConfigDataStore.itemBnplBannerMinPrice
}
