/*
 * Saves API environment choices to preferences and checks URLs against a fixed allow list. Saving
 * does nothing on staging builds, and after both values are stored the preference manager is
 * passed to AppUtils.registerKeys.
 */
package app.deeplink

import config.EnvironmentConfig

import prefs.PrefManager

class ApiEnvironmentSettings(
        private val prefManager: PrefManager,
        private val baseBuildConfig: EnvironmentConfig,
        private val firebaseApplicationId: String?
) {
    private val defaultFirebaseAppId = "YOUR_FIREBASE_APP_ID"
    private val allowedHosts = listOf("https://dt.shop.example")

    fun saveApiEnvironment(internalApi: String?, cart: String?) {
        if (baseBuildConfig.isStaging) return
        prefManager.putString("pref_api_env", internalApi)
        prefManager.putString("pref_api_cart_env", cart)
        AppUtils.registerKeys(prefManager)
    }

    fun isAllowedHost(url: String?): Boolean {
        // Only the listed URLs are accepted
        return allowedHosts.contains(url)
    }
}
