/*
 * Gson-bound shop with its items and is_advertisement flag; absent JSON keys keep the null, false
 * and empty defaults.
 */
package app.order

import `in`.thebase.base.models.Item
import `in`.thebase.base.models.Shop
import com.google.gson.annotations.SerializedName

class ShopAdItems {
    @SerializedName("shop")
    var shop: Shop? = null

    @SerializedName("is_advertisement")
    var advertisement: Boolean = false

    @SerializedName("items")
    var items: List<Item> = emptyList()
}
