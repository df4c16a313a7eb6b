/*
 * Deletes an image from a chat room by handing the room and image ids straight to the messages
 * repository.
 */
package app.chat

import app.message.MessagesRepository
import `in`.thebase.base.api.ResponseBase2

class MessageImageFetcher(
    private val repository: MessagesRepository
) {
    suspend fun deleteMessageImage(roomUniqueId: String, messageImageId: String): ResponseBase2 {
        return repository.deleteRoomImage(roomUniqueId, messageImageId)
    }

}
