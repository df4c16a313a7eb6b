/*
 * Wraps the AppsFlyer SDK singleton, fetched anew on each access, to initialise it, start it and
 * register a deep-link listener. The SDK expects init2 to run before start2.
 */
package app.deeplink

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLinkListener
import config.EnvironmentConfig

class AppsFlyerTracker(
    private val baseBuildConfig: EnvironmentConfig,
) {
    companion object

    private val appsFlyerInstance: AppsFlyerLib
        get() = AppsFlyerLib.getInstance()

    fun init2(context: Context) {
        appsFlyerInstance.setDebugLog(!baseBuildConfig.isStaging)
        appsFlyerInstance.init("YOUR_APPSFLYER_DEV_KEY", null, context)
    }

    fun start2(context: Context) {
        appsFlyerInstance.start(context)
    }

    fun subscribeDeepLink(listener: DeepLinkListener) {
        appsFlyerInstance.subscribeForDeepLink(listener)
    }
}
