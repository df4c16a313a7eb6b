/*
 * An Event describing a room message; the message id and timestamp are private, the other fields
 * public.
 */
package app.deeplink

class RoomMessageEvent(
        val roomUniqueId: String,
        private val messageId: String,
        val shopId: String,
        val title: String,
        val caption: String,
        private val timestamp: Long
) : Event()
