/*
 * Builds the app's web and API URLs and classifies URI hosts. baseUrl() returns the build config's
 * base URL, except in debug builds, where a non-null stored apiEnv preference wins. cartApiUrl is
 * derived from it by swapping the host prefix. The page URLs below are property initializers, so
 * each is computed once from baseUrl() when the object is constructed. A later change to the debug
 * preference therefore does not reach them, while baseUrl() and cartApiUrl re-read their inputs on
 * every call.
 */
package app.dravilia

import android.net.Uri
import app.config2.RemoteConfigValues
import config.BuildEnvironment
import config.EnvironmentConfig
import `in`.thebase.base.infra.repository.RemoteConfigRepository
import prefs.AppPrefs

class WebUrls(
    private val baseBuildConfig: EnvironmentConfig,
    private val prefManager: AppPrefs,
    private val debugMenuEnable: BuildEnvironment,
    private val remoteConfigDataStore: RemoteConfigValues,
    private val remoteConfigRepository: RemoteConfigRepository
) {

    val cartApiUrl: String
        get() {
            val cartApiEnv = prefManager.apiCartEnv
            // In debug builds a stored cart URL is returned as is, skipping the subdomain swap
            // below.
            if (debugMenuEnable.isDebug && cartApiEnv != null) {
                // override for debug settings screen
                return cartApiEnv
            }
            val cartApiUrl = remoteConfigDataStore.cartApiSubdomain.ifEmpty { "cart-alb" }
            return baseUrl().replace("https://dt.", "https://${cartApiUrl}.")
        }

    fun baseUrl(): String {
        if (!debugMenuEnable.isDebug) {
            return baseBuildConfig.baseUrl
        }

        return prefManager.apiEnv ?: baseBuildConfig.baseUrl
    }

    private val ordersUrl = "${baseUrl()}/web/orders"
    val ordersBackUrl = "$ordersUrl/back-500"

    val safetyUrl = "https://wallet.example/safety"

    val shippingUrl = "${baseUrl()}/web/shops/shipping/"

    private val draviliaUrl = "${baseUrl()}/web/dravilia"

    val loginUrl = "$draviliaUrl/login"

    val loginFromWalkThroughUrl = "$draviliaUrl/login_from_walk_through"

    val loginSuccessUrl = "$draviliaUrl/login-success"

    val accountUrl = "$draviliaUrl/account"

    val resignSuccessUrl = "$draviliaUrl/resign-success"

    val errorUrl = "$draviliaUrl/error"

    val backUrl = "$draviliaUrl/back-500"

    val resetPasswordSuccessUrl = "$draviliaUrl/reset-password-success"

    /**
     * True for the exact API host (hostPrefix), the exact app host, or a host listed in remote
     * config. A URI without a host is false.
     */
    fun isAppHost(uri: Uri): Boolean {
        uri.host?.let {
            return (
                it == baseBuildConfig.hostPrefix ||
                    it == baseBuildConfig.appHost ||
                    remoteConfigRepository.allowedHosts.contains(it)
                )
        }
        return false
    }

    /**
     * Same exact-match check as isAppHost but without the remote-config allowed hosts. A URI with
     * no host is false.
     */
    fun isWebHost(uri: Uri): Boolean {
        uri.host?.let {
            return (
                it == baseBuildConfig.hostPrefix ||
                    it == baseBuildConfig.appHost
                )
        }
        return false
    }
}
