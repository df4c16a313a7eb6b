/*
 * Carries the room and message returned for a room creation request, both declared non-null and
 * read from the room and message keys.
 */
package `in`.thebase.base.api.responses.message

import `in`.thebase.base.api.ResponseBase2
import `in`.thebase.base.models.message.Message
import `in`.thebase.base.models.message.Room
import com.google.gson.annotations.SerializedName

data class CreateRoomResponse(
    @SerializedName("room")
    val room: Room,

    @SerializedName("message")
    val message: Message
) : ResponseBase2()
