/*
 * Builds the shared request payloads for the BNPL API. Session and version fields come from the
 * stored pay session id, the unique key and the injected version values, and device fields come
 * from DeviceInfo2. createMonthlyBillingDetailsRequest combines both builders, and each call reads
 * the stored values again.
 */
package app.bnpl

import binding.SessionParams
import com.jaltavia.api.models.AppliCommons
import com.jaltavia.api.models.DeviceInfo
import com.jaltavia.api.models.MonthlyBillingDetailsRequest
import prefs.AppPrefs
import prefs.PaySessionStore

class OpenApiHelper(
    private val autoBackupPreferences: PaySessionStore,
    private val basePrefManager: AppPrefs,
    private val versionName: String,
    private val versionCode: Int,
    private val deviceInfo: DeviceInfo2,
){
    fun createAppliCommons(): AppliCommons {
        // SessionParams is built from the stored session id, unique key and version values, and
        // its key lookups below supply the AppliCommons fields.
        val params = autoBackupPreferences.paySessionId.let { paySessionId ->
            val uniqueKey = basePrefManager.uniqueKey

            SessionParams(paySessionId, uniqueKey, versionName, versionCode)
        }

        // These four fields fall back to an empty string when their key is absent, but the four
        // identifiers below are read with no default.
        val bOsType = params.getOrDefault("b_os_type", "")
        val bOsVersion = params.getOrDefault("b_os_version", "")
        val bAppVersion = params.getOrDefault("b_app_version", "")
        val bTimestamp = params.getOrDefault("b_timestamp", "")

        val paySessionId = params["pay_session_id"]
        val uniqueKey = params["unique_key"]
        val bPaySessionId = params["b_pay_session_id"]
        val bUniqueKey = params["b_unique_key"]

        return AppliCommons(
            bOsType = bOsType,
            bOsVersion = bOsVersion,
            bAppVersion = bAppVersion,
            bAppVersionCode = versionCode,
            bTimestamp = bTimestamp,
            paySessionId = paySessionId,
            uniqueKey = uniqueKey,
            bPaySessionId = bPaySessionId,
            bUniqueKey = bUniqueKey
        )
    }

    /**
     * Copies the model, dimensions and densities, tagging them as device-pixel units.
     */
    fun createDeviceInfo(): DeviceInfo {
        return DeviceInfo(
            deviceInfo.model,
            deviceInfo.width,
            deviceInfo.height,
            deviceInfo.xdpi,
            deviceInfo.ydpi,
            deviceInfo.scaledDensity,
            DeviceInfo.WinSizeType.DEVICE_PIXEL
        )
    }

    fun createMonthlyBillingDetailsRequest(): MonthlyBillingDetailsRequest {
        return MonthlyBillingDetailsRequest(
            appliCommons = createAppliCommons(),
            deviceInfo = createDeviceInfo()
        )
    }
}
