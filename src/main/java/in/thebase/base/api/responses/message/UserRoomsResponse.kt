/*
 * Carries one page of rooms parsed by Gson: the page number and the user_rooms list.
 */
package `in`.thebase.base.api.responses.message

import `in`.thebase.base.api.ResponseBase2
import `in`.thebase.base.models.message.UserRoom
import com.google.gson.annotations.SerializedName

data class UserRoomsResponse(
    @field:SerializedName("page") val page: Int,
    @field:SerializedName("user_rooms") val userRooms: List<UserRoom>
) : ResponseBase2()
