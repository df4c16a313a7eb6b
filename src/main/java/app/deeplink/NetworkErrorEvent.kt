/*
 * Marker event type derived from Event, with no members.
 */
package app.deeplink

class NetworkErrorEvent : Event() {
}
