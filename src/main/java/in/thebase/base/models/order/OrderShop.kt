/*
 * Holds a shop id, a shop name and a separate id; the shop keys map from snake_case JSON.
 */
package `in`.thebase.base.models.order

import com.google.gson.annotations.SerializedName

data class OrderShop(
    @SerializedName("shop_id") val shopId: String? = null,
    @SerializedName("shop_name") val shopName: String? = null,
    val id: String? = null
)
