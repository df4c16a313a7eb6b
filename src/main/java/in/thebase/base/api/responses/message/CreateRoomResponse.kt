package `in`.thebase.base.api.responses.message

import `in`.thebase.base.api.ResponseBase2
import `in`.thebase.base.models.message.Message
import `in`.thebase.base.models.message.Room
import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields are non-null with no defaults.
 */
data class CreateRoomResponse(
    @c_2("room")
    val room: Room,

    @c_2("message")
    val message: Message
) : ResponseBase2()
