package `in`.thebase.base.api.responses.message

import `in`.thebase.base.api.ResponseBase2
import `in`.thebase.base.models.Shop
import `in`.thebase.base.models.message.Room
import com.google.gson.annotations.SerializedName as c_2

/**
 * room is the only nullable field here; shop has no default.
 */
data class CheckExistingRoomResponse(
    @c_2("exist")
    val exist: Boolean,

    @c_2("room")
    val room: Room?,

    @c_2("shop")
    val shop: Shop
) : ResponseBase2()
