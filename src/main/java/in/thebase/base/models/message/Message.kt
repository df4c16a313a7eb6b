/*
 * Gson-mapped chat message carrying text, an optional item reference, image data and timestamps,
 * where -1 marks an unset time. The factory newInstanceSend builds an outgoing message and picks
 * its type from whether an item id is given. sameItem compares content fields and ignores
 * identifiers and posted time. toString turns the whole object into JSON.
 */
package `in`.thebase.base.models.message

import com.google.gson.Gson
import `in`.thebase.base.models.ImageFlux
import com.google.gson.annotations.SerializedName

data class Message(
    @SerializedName("id") var id: String = "",
    @SerializedName("room_unique_id") var roomUniqueId: String = "",
    @SerializedName("message_type") val type: Int = TYPE_TEXT,
    @SerializedName("message_text") val text: String? = null,
    @SerializedName("item_id") val itemId: String? = null,
    @SerializedName("variation_id") val variationId: String? = null,
    @SerializedName("posted") var posted: Long = -1,
    @SerializedName("send_time") var sendTime: Long = -1,
    @SerializedName("owner_type") val ownerType: Int = OWNER_CUSTOMER,
    @SerializedName("image_flux_url") val imageFlux: ImageFlux? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("image_uri") val imageUri: String? = null,
    @SerializedName("images") val images: List<MessageImage> = listOf(),
    @SerializedName("has_images") val hasImages: Boolean = false,
    @SerializedName("image_deleted") val imageDeleted: Boolean? = null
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
            // Any non-null itemId gives TYPE_ITEM, even when text is also set. For example,
            // newInstanceSend(text = "hi") gives TYPE_TEXT.
            val type = if (itemId == null) TYPE_TEXT else TYPE_ITEM
            return Message(type = type, text = text, itemId = itemId, sendTime = sendTime, imageUri = imageUri)
        }
    }

    /**
     * Only type, text, itemId, variationId, ownerType and sendTime are compared. id, roomUniqueId,
     * posted and every image field are ignored, so messages differing only there still count as
     * the same.
     */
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
        // Gson writes the fields under their SerializedName keys. The elvis falls back to an empty
        // string.
        return Gson().toJson(this) ?: ""
    }
}
