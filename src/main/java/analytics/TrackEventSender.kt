/*
 * Adds `event_name` to the bundle, modifying the caller's bundle, and sends its contents as a map
 * to `EventTracker`.
 */
package analytics

import android.os.Bundle
import `in`.thebase.base.infra.repository.EventTracker

class TrackEventSender(private val trackRepository: EventTracker) {
    fun trackEvent(eventName: String?, bundle: Bundle?) {
        (bundle ?: Bundle()).also {
            it.addEventName(eventName)
            trackRepository.trackEvent(it.toMap())
        }
    }
}
