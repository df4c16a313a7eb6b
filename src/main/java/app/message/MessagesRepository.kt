/*
 * Coordinates a room's chat messages across a remote source, a local cache, a read-message id
 * store and a send-failure store. Remote loads are Rx Singles that stamp each returned message
 * with the requested room id, and some also record read state. Sending and image deletion are
 * suspend calls. A failed send is saved to the failure store and rethrown, and matching entries
 * are removed later by a successful send or an explicit delete.
 */
package app.message

import analytics.AnalyticsManager
import app.analytics2.EventNameBuilder.buildEventNameWithOption
import `in`.thebase.base.api.ResponseBase2
import `in`.thebase.base.api.responses.message.CheckExistingRoomResponse
import `in`.thebase.base.api.responses.message.CreateRoomResponse
import `in`.thebase.base.models.message.Message
import io.reactivex.Single

class MessagesRepository(
    private val remote: MessagesRemoteDataSource,
    private val local: RealmMessageCache,
    private val readRepository: ReadMessageIdStore,
    private val sendFailureRepository: MessageSendFailureRepository
) {

    /**
     * Returned messages are stamped with roomUniqueId. When the list is non-empty, the id of
     * element 0 is recorded as read for the room; an empty list records nothing.
     */
    fun loadMessages(roomUniqueId: String): Single<List<Message>> {
        return remote.loadNewestMessages(roomUniqueId)
            .map { setRoomIdOnMessages(roomUniqueId, it) }.doOnSuccess {
                if (it.isNotEmpty()) {
                    readRepository.saveReadMessage(roomUniqueId, it[0].id)
                }
            }
    }

    /**
     * Pages back from oldestMessageId. Unlike the newest and newer loads, this records no read
     * message.
     */
    fun loadOlderMessages(
        roomUniqueId: String,
        oldestMessageId: String
    ): Single<List<Message>> {
        return remote.loadPreviousMessages(roomUniqueId, oldestMessageId)
            .map { setRoomIdOnMessages(roomUniqueId, it) }.doOnSuccess {
                if (it.isNotEmpty()) {
                    setRoomIdOnMessages(roomUniqueId, it)
                }
            }
    }

    /**
     * Pages forward from newestMessageId and, like loadMessages, records the first returned
     * message's id as read.
     */
    fun loadNewerMessages(
        roomUniqueId: String,
        newestMessageId: String
    ): Single<List<Message>> {
        return remote.loadNextMessages(roomUniqueId, newestMessageId)
            .map { setRoomIdOnMessages(roomUniqueId, it) }.doOnSuccess {
                if (it.isNotEmpty()) {
                    readRepository.saveReadMessage(roomUniqueId, it[0].id)
                }
            }
    }

    /**
     * Answers from the local cache's unread check only, with no remote call.
     */
    fun hasLocalMessages(roomUniqueId: String): Boolean {
        return local.hasUnreadMessages(roomUniqueId)
    }

    fun clearRoomMessages(roomUniqueId: String) {
        local.markRoomRead(roomUniqueId)
    }

    /**
     * Resets the local cache, the read-id store and the send-failure store in one call.
     */
    fun clearCache() {
        local.refreshRealmCache()
        readRepository.reset()
        sendFailureRepository.reset( false)
    }

    suspend fun deleteRoomImage(roomUniqueId: String, messageImageId: String) : ResponseBase2 {
        return remote.deleteRoomImage(roomUniqueId, messageImageId)
    }

    fun saveDraft(roomUniqueId: String, text: String) {
        local.saveInputText(roomUniqueId, text)
    }

    fun getDraft(roomUniqueId: String): String {
        return local.getInputText(roomUniqueId)
    }

    /**
     * On success the response takes the sent message's room id, its id is stored as read, and each
     * stored failure that sameItem matches is removed by its key. Any exception saves the message
     * as a send failure and is rethrown, so callers still see the error.
     */
    suspend fun sendMessage(message: Message) : Message {
        return try {
            val response = remote.sendMessage(message)
            setRoomId(message.roomUniqueId, response)
            readRepository.saveReadMessage(response.roomUniqueId, response.id)

            val sendFailures = sendFailureRepository.getFailures(response.roomUniqueId)
            for ((failedMessage, key) in sendFailures) {
                if (message.sameItem(failedMessage)) {
                    sendFailureRepository.removeByKeyAndTime(failedMessage.roomUniqueId, key)
                }
            }
            response
        } catch (e: Exception) {
            sendFailureRepository.save(message)
            throw e
        }
    }

    /**
     * Removes every stored failure that sameItem matches, then logs a tap event built with the
     * deleteMessage option.
     */
    suspend fun deleteSendFailure(message: Message) {
        val sendFailures = sendFailureRepository.getFailures(message.roomUniqueId)
        for ((failedMessage, key) in sendFailures) {
            if (message.sameItem(failedMessage)) {
                sendFailureRepository.removeByKeyAndTime(failedMessage.roomUniqueId, key)
            }
        }
        analytics.AnalyticsManager.logEvent(buildEventNameWithOption("tap", "deleteMessage"))
    }

    fun hasSendFailures(roomUniqueId: String): Boolean {
        return sendFailureRepository.hasFailures(roomUniqueId)
    }

    suspend fun getSendFailures(roomUniqueId: String): List<MessageSendFailureRepository.SendFailureEntry> {
        return sendFailureRepository.getFailures(roomUniqueId)
    }

    /**
     * The new message is stamped with the created room's id before that room id and message id
     * pair is recorded as read.
     */
    fun createRoom(message: Message, shopId: String): Single<CreateRoomResponse> {
        return remote.createMessageRoom(message, shopId)
            .map { setRoomIdOnResponse(it) }
            .doOnSuccess { readRepository.saveReadMessage(it.room.id, it.message.id) }
    }

    fun checkExistingRoom(shopId: String): Single<CheckExistingRoomResponse> {
        return remote.checkExistingRoom(shopId)
    }

    private fun setRoomId(roomUniqueId: String, message: Message): Message {
        message.roomUniqueId = roomUniqueId
        return message
    }

    private fun setRoomIdOnMessages(
        roomUniqueId: String,
        messages: List<Message>
    ): List<Message> {
        for (message in messages) {
            message.roomUniqueId = roomUniqueId
        }
        return messages
    }

    private fun setRoomIdOnResponse(response: CreateRoomResponse): CreateRoomResponse {
        response.message.roomUniqueId = response.room.id
        return response
    }
}
