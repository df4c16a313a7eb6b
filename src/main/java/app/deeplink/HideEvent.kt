/*
 * Event with no data, which can be sent through AppEventBus.post.
 */
package app.deeplink

class HideEvent : Event()
