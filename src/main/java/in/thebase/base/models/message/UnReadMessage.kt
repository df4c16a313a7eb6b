/*
 * Gson-mapped unread entry that bundles a message with its room and shop.
 */
package `in`.thebase.base.models.message

import `in`.thebase.base.models.Shop
import com.google.gson.annotations.SerializedName

data class UnReadMessage(
    @SerializedName("room") val room: Room,
    @SerializedName("message") val message: Message,
    @SerializedName("shop") val shop: Shop)
