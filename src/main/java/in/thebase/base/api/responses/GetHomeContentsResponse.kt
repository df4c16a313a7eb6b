package `in`.thebase.base.api.responses

import app.order.ShopAdItems
import `in`.thebase.base.api.ResponseBase2
import `in`.thebase.base.models.Feature
import `in`.thebase.base.models.Item
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every list defaults to empty, so a missing section is an empty list rather than null.
 */
data class GetHomeContentsResponse(
    val features: List<Feature> = listOf(),
    @c_2("recommended_items")
    val recommendedItems: List<Item> = listOf(),
    @c_2("recommended_shops")
    val recommendedShops: List<ShopAdItems> = listOf(),
    @c_2("additional_features")
    val additionalFeatures: List<Feature> = listOf(),
) : ResponseBase2()
