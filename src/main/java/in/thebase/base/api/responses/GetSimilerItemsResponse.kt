/*
 * Gson-bound reply carrying a shop, its list of items and a shop category, each with a null or
 * empty default.
 */
package `in`.thebase.base.api.responses

import `in`.thebase.base.api.ResponseBase2
import `in`.thebase.base.models.Item
import `in`.thebase.base.models.Shop
import `in`.thebase.base.models.shop.ShopCategoryDetail
import com.google.gson.annotations.SerializedName

data class GetSimilerItemsResponse(
        val shop: Shop? = null,
        val items: List<Item> = emptyList(),
        @SerializedName("shop_category")
        val shopCategory: ShopCategoryDetail? = null
) : ResponseBase2()
