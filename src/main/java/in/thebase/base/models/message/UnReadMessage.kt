package `in`.thebase.base.models.message

import `in`.thebase.base.models.Shop
import com.google.gson.annotations.SerializedName as JsonKey

data class UnReadMessage(
    @JsonKey("room") val room: Room,
    @JsonKey("message") val message: Message,
    @JsonKey("shop") val shop: Shop)
