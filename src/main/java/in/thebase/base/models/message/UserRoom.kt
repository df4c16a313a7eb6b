package `in`.thebase.base.models.message

import `in`.thebase.base.models.Shop
import com.google.gson.annotations.SerializedName as JsonKey

data class UserRoom(
    @JsonKey("message") val message: Message,
    @JsonKey("shop") val shop: Shop,
    @JsonKey("room") val room: Room,
    @JsonKey("is_exist_unread") val isExistUnread: Boolean
)
