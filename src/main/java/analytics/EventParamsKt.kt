/*
 * Bundle helpers: one adds the `event_name` key, and one flattens a bundle into a key-to-value map
 * for the track repository.
 */
package analytics

import android.os.Bundle

fun Bundle.toMap(): Map<String, Any?> = bundleToMap(this)

fun Bundle.addEventName(eventName: String?) {
    this.putEventName(eventName)
}

private fun Bundle.putEventName(eventName: String?) {
    putString("event_name", eventName)
}

private fun bundleToMap(bundle: Bundle): Map<String, Any?> {
    return bundle.keySet().map { key -> key to bundle.get(key) }.toMap()
}
