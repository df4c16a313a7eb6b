package app.order

import `in`.thebase.base.models.Item
import `in`.thebase.base.models.Shop
import com.google.gson.annotations.SerializedName as JsonKey

class ShopAdItems {
    @JsonKey("shop")
    var shop: Shop? = null

    /**
     * The wire key is_advertisement is read into the property named advertisement.
     */
    @JsonKey("is_advertisement")
    var advertisement: Boolean = false

    @JsonKey("items")
    var items: List<Item> = emptyList()
}
