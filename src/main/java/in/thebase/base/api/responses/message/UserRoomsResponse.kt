package `in`.thebase.base.api.responses.message

import `in`.thebase.base.api.ResponseBase2
import `in`.thebase.base.models.message.UserRoom
import com.google.gson.annotations.SerializedName as c_2

/**
 * Both page and userRooms are required, non-null and read-only, with no defaults.
 */
data class UserRoomsResponse(
    @field:c_2("page") val page: Int,
    @field:c_2("user_rooms") val userRooms: List<UserRoom>
) : ResponseBase2()
