package `in`.thebase.base.models.message

import com.google.gson.annotations.SerializedName as JsonKey

data class MessageImage(
    @JsonKey("id") val id: String = "",
    @JsonKey("url") val url: String = "",
    @JsonKey("is_deleted") val isDeleted: Boolean = false,
    @JsonKey("posted") val posted: Long = -1
) {
}
