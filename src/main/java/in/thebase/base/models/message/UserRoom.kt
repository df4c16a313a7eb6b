/*
 * Gson-mapped room entry pairing a message, shop and room with an is_exist_unread flag.
 */
package `in`.thebase.base.models.message

import `in`.thebase.base.models.Shop
import com.google.gson.annotations.SerializedName

data class UserRoom(
    @SerializedName("message") val message: Message,
    @SerializedName("shop") val shop: Shop,
    @SerializedName("room") val room: Room,
    @SerializedName("is_exist_unread") val isExistUnread: Boolean
)
