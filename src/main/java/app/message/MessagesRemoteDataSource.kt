/*
 * Wraps BaseClient calls for a message room: three paging reads that unwrap each response to its
 * message list, image deletion, sending, room creation and the existing-room check. Sending and
 * room creation first turn the message's imageUri into a base64 list.
 */
package app.message

import android.content.Context
import android.net.Uri
import android.util.Base64
import `in`.thebase.base.api.BaseClient
import `in`.thebase.base.api.ResponseBase2
import `in`.thebase.base.api.responses.message.CheckExistingRoomResponse
import `in`.thebase.base.api.responses.message.CreateRoomResponse
import `in`.thebase.base.models.message.Message
import io.reactivex.Single

/**
 * The messages API of a room. Pages come newest first. A message's picked image (its imageUri) is
 * read through the content resolver and sent base64-encoded.
 */
class MessagesRemoteDataSource(
    private val baseClient: BaseClient,
    private val context: Context
) {

    fun loadNewestMessages(roomUniqueId: String): Single<List<Message>> =
        baseClient.getNewestMessages(roomUniqueId).map { it.messages }

    /**
     * Fetches the page older than the given oldest message. loadNextMessages mirrors this with the
     * newest id.
     */
    fun loadPreviousMessages(roomUniqueId: String, oldestMessageId: String): Single<List<Message>> =
        baseClient.getPreviousMessages(roomUniqueId, oldestMessageId).map { it.messages }

    fun loadNextMessages(roomUniqueId: String, newestMessageId: String): Single<List<Message>> =
        baseClient.getNextMessages(roomUniqueId, newestMessageId).map { it.messages }

    suspend fun deleteRoomImage(roomUniqueId: String, messageImageId: String): ResponseBase2 =
        baseClient.deleteImage(roomUniqueId, messageImageId)

    suspend fun sendMessage(message: Message): Message =
        baseClient.sendMessage(message, encodeImages(message)).message

    /**
     * fromCallable defers reading the image until subscription and turns a read failure into
     * onError. RxJava callables may not return null, so "no image" travels as an empty list, and
     * ifEmpty turns it back into null.
     */
    fun createMessageRoom(message: Message, shopId: String): Single<CreateRoomResponse> =
        Single.fromCallable { encodeImages(message) ?: emptyList() }
            .flatMap { images -> baseClient.createMessageRoom(message, shopId, images.ifEmpty { null }) }

    fun checkExistingRoom(shopId: String): Single<CheckExistingRoomResponse> =
        baseClient.checkExistingRoom(shopId)

    /**
     * Null when the message has no image. An unreadable image throws, so the send fails.
     */
    private fun encodeImages(message: Message): List<String>? {
        val uri = message.imageUri ?: return null
        val bytes = context.contentResolver.openInputStream(Uri.parse(uri))?.use { it.readBytes() }
            ?: throw IllegalStateException("image not readable: $uri")
        // NO_WRAP keeps the whole encoding on one line with no line breaks.
        return listOf(Base64.encodeToString(bytes, Base64.NO_WRAP))
    }
}
