/*
 * Tags the Firebase Analytics user with a unique key, a ten-way bucket derived from it, and an A/B
 * value taken from remote config.
 */
package app.fcm

import com.google.firebase.analytics.FirebaseAnalytics
import `in`.thebase.base.infra.repository.RemoteConfigRepository
import kotlin.math.abs

class AnalyticsLogger(
    private val analytics: FirebaseAnalytics,
    private val remoteConfig: RemoteConfigRepository
) {

    fun logUniqueKey(uniqueKey: String?) {
        analytics.setUserProperty("unique_key", uniqueKey)
        analytics.setUserId(uniqueKey)

        uniqueKey?.let {
            // Kotlin's % keeps the sign of a negative hash, so abs yields 0..9; for example, a
            // hash of -23 gives -3, then "3".
            val groupKey = (abs(it.hashCode() % 10)).toString()
            analytics.setUserProperty("unique_key_group", groupKey)
        }

        val abVar = remoteConfig.termsUrl
        if (abVar.isNotEmpty()) {
            analytics.setUserProperty("ab_test", abVar)
        }
    }

    companion object
}
