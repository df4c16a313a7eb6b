/*
 * OkHttp interceptor that copies each outgoing request and adds identifying headers before passing
 * it on. The header values come from four sources: a user agent built from the tracking id in
 * EnvironmentConfig, the current screen from ScreenTracker, startup and session values from
 * ScreenNames, and a unique key from AppPrefs. A header is added only when its value is non-null,
 * so a request may carry any subset of them.
 */
package `in`.thebase.base.api

import config.EnvironmentConfig
import java.io.IOException
import prefs.AppPrefs
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import app.notify.ScreenNames
import app.core.ScreenTracker
import app.deeplink.NetworkUtils

class BaseInterceptor(private val screenNameManager: ScreenTracker,
                      private val baseBuildConfig: EnvironmentConfig,
                      private val basePrefManager: AppPrefs) : Interceptor {

    private fun setHeaderXBase(builder: Request.Builder) {
        val userAgent = NetworkUtils.buildUserAgent(baseBuildConfig.trackingId)
        if (userAgent != null) {
            // addHeader appends rather than replaces, so this User-Agent sits alongside any the
            // request already had.
            builder.addHeader("User-Agent", userAgent)
        }
        val view = screenNameManager.getScreen()
        if (view != null) {
            builder.addHeader("X-BASE-View", view)
        }
        // These values are read again on every request, so a change to them shows up on the next
        // call without rebuilding the client.
        val trackId = ScreenNames.getStartupTrackId()
        if (trackId != null) {
            builder.addHeader("X-BASE-TrackId", trackId)
        }
        val viaPushCategory = ScreenNames.getStartupCategory()
        if (viaPushCategory != null) {
            builder.addHeader("X-BASE-Via-Push-Category", viaPushCategory)
        }
        val viaPushUniqueId = ScreenNames.getStartupUniqueId()
        if (viaPushUniqueId != null) {
            builder.addHeader("X-BASE-Via-Push-UniqueId", viaPushUniqueId)
        }
        val appSessionId = ScreenNames.getAppSessionId()
        if (appSessionId != null) {
            builder.addHeader("X-BASE-AppSessionId", appSessionId)
        }
        val uniqueKey = basePrefManager.uniqueKey
        if (uniqueKey != null) {
            builder.addHeader("X-BASE-Unique-Key", uniqueKey)
        }
    }

    /** Interceptorをオーバーライドし、headerを追加する
     * @return Response
     * @throws IOException IOException
     */
    @Throws(IOException::class, IllegalStateException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        // Headers go on a copied builder because OkHttp Request objects are immutable.
        setHeaderXBase(builder)
        return chain.proceed(builder.build())
    }
}
