/*
 * Holds a single has_room flag on top of the shared ResponseBase2 fields.
 */
package `in`.thebase.base.api.responses.message

import `in`.thebase.base.api.ResponseBase2
import com.google.gson.annotations.SerializedName

data class HasMessageRoomResponse(
    @SerializedName("has_room")
    val hasRoom: Boolean
) : ResponseBase2()
