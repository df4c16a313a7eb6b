/*
 * Event carrying the roomUniqueId string, which can be sent through AppEventBus.post.
 */
package app.deeplink

class RoomEvent(val roomUniqueId: String) : Event()
