package `in`.thebase.base.models.message

import com.google.gson.Gson
import `in`.thebase.base.models.ImageFlux
import com.google.gson.annotations.SerializedName as JsonKey

data class Message(
    @JsonKey("id") var id: String = "",
    @JsonKey("room_unique_id") var roomUniqueId: String = "",
    @JsonKey("message_type") val type: Int = TYPE_TEXT,
    @JsonKey("message_text") val text: String? = null,
    @JsonKey("item_id") val itemId: String? = null,
    @JsonKey("variation_id") val variationId: String? = null,
    @JsonKey("posted") var posted: Long = -1,
    @JsonKey("send_time") var sendTime: Long = -1,
    @JsonKey("owner_type") val ownerType: Int = OWNER_CUSTOMER,
    @JsonKey("image_flux_url") val imageFlux: ImageFlux? = null,
    @JsonKey("image_url") val imageUrl: String? = null,
    @JsonKey("image_uri") val imageUri: String? = null,
    @JsonKey("images") val images: List<MessageImage> = listOf(),
    @JsonKey("has_images") val hasImages: Boolean = false,
    @JsonKey("image_deleted") val imageDeleted: Boolean? = null
) {
    companion object {
        const val TYPE_TEXT = 0
        const val TYPE_ITEM = 3

        const val OWNER_SHOP = 1
        const val OWNER_CUSTOMER = 2
        const val OWNER_SYSTEM = 3

        fun newInstanceSend(
            text: String? = null,
            itemId: String? = null,
            imageUri: String? = null,
            sendTime: Long = -1
        ): Message {
            val type = if (itemId == null) TYPE_TEXT else TYPE_ITEM
            return Message(type = type, text = text, itemId = itemId, sendTime = sendTime, imageUri = imageUri)
        }
    }

    fun sameItem(other: Message?): Boolean {
        if(other == null) {
            return false
        }
        if(this.type != other.type) {
            return false
        }
        if(this.text != other.text) {
            return false
        }
        if(this.itemId != other.itemId) {
            return false
        }
        if(this.variationId != other.variationId) {
            return false
        }
        if(this.ownerType != other.ownerType) {
            return false
        }
        if(this.sendTime != other.sendTime) {
            return false
        }

        return true
    }

    override fun toString(): String {
        return Gson().toJson(this) ?: ""
    }
}
