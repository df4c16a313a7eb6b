/*
 * Gson-mapped pair of flags for viewing purchased shops and popular shops.
 */
package `in`.thebase.base.models

import com.google.gson.annotations.SerializedName

data class FlowStatus(
    @SerializedName("view_purchased_shops")
    val viewPurchasedShops: Boolean,
    @SerializedName("view_popular_shops")
    val viewPopularShops: Boolean
)
