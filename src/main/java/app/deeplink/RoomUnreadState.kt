package app.deeplink

/**
 * Event for room unread count changes.
 *
 * @property roomUniqueId The unique identifier of the room
 * @property count The current unread message count
 */
class RoomUnreadState(
    val roomUniqueId: String,
    val count: Int
) : Event()
