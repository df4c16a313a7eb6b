/*
 * Holds the unread_room_count integer that Gson reads from a JSON reply.
 */
package `in`.thebase.base.api.responses.message

import `in`.thebase.base.api.ResponseBase2
import com.google.gson.annotations.SerializedName

data class UnReadRoomCountResponse(
    @field:SerializedName("unread_room_count")
    val unreadRoomCount: Int
) : ResponseBase2()
