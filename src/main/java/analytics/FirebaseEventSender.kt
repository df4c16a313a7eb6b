/*
 * Logs events to Firebase, silently dropping any whose name is null.
 */
package analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseEventSender(private val firebaseAnalytics: FirebaseAnalytics) {
    fun logEvent(eventName: String?, params: Bundle?) {
        eventName?.let { firebaseAnalytics.logEvent(it, params) }
    }
}
