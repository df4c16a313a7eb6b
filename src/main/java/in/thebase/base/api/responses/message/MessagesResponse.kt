/*
 * Carries a room with its messages, and the MutableList type lets callers append to or reorder the
 * list after parsing.
 */
package `in`.thebase.base.api.responses.message

import `in`.thebase.base.api.ResponseBase2
import `in`.thebase.base.models.message.Message
import `in`.thebase.base.models.message.Room
import com.google.gson.annotations.SerializedName

data class MessagesResponse(
    @SerializedName("room")
    val room: Room,

    @SerializedName("messages")
    val messages: MutableList<Message>
) : ResponseBase2()
