package `in`.thebase.base.api.responses.message

import `in`.thebase.base.api.ResponseBase2
import com.google.gson.annotations.SerializedName as c_2

/**
 * hasRoom has no default value.
 */
data class HasMessageRoomResponse(
    @c_2("has_room")
    val hasRoom: Boolean
) : ResponseBase2()
