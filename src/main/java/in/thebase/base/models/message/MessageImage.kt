/*
 * Gson-mapped image attached to a message, with a deletion flag and posted time defaulting to -1.
 */
package `in`.thebase.base.models.message

import com.google.gson.annotations.SerializedName

data class MessageImage(
    @SerializedName("id") val id: String = "",
    @SerializedName("url") val url: String = "",
    @SerializedName("is_deleted") val isDeleted: Boolean = false,
    @SerializedName("posted") val posted: Long = -1
) {
}
