/*
 * Reports through the exist flag whether a message room exists, with room declared nullable and
 * shop declared non-null.
 */
package `in`.thebase.base.api.responses.message

import `in`.thebase.base.api.ResponseBase2
import `in`.thebase.base.models.Shop
import `in`.thebase.base.models.message.Room
import com.google.gson.annotations.SerializedName

data class CheckExistingRoomResponse(
    @SerializedName("exist")
    val exist: Boolean,

    @SerializedName("room")
    val room: Room?,

    @SerializedName("shop")
    val shop: Shop
) : ResponseBase2()
