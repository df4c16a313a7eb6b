package `in`.thebase.base.api.responses.message

import `in`.thebase.base.api.ResponseBase2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Non-null Int with no default, so every instance carries an explicit count.
 */
data class UnReadRoomCountResponse(
    @field:c_2("unread_room_count")
    val unreadRoomCount: Int
) : ResponseBase2()
