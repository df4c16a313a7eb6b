/*
 * Empty marker event type derived from Event, carrying no data.
 */
package app.deeplink

class SessionStartedEvent : Event() {
}
