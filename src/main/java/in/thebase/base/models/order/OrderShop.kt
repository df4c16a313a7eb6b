package `in`.thebase.base.models.order

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * shopId (shop_id) and id are separate fields; either may be null.
 */
data class OrderShop(
    @JsonKey("shop_id") val shopId: String? = null,
    @JsonKey("shop_name") val shopName: String? = null,
    val id: String? = null
)
