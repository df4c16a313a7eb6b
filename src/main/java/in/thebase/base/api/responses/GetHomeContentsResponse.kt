/*
 * Holds four lists parsed from one response: features, recommended items, recommended shops and
 * additional features.
 */
package `in`.thebase.base.api.responses

import app.order.ShopAdItems
import `in`.thebase.base.api.ResponseBase2
import `in`.thebase.base.models.Feature
import `in`.thebase.base.models.Item
import com.google.gson.annotations.SerializedName

/**
 * Each list defaults to empty when the constructor call leaves it out.
 */
data class GetHomeContentsResponse(
    val features: List<Feature> = listOf(),
    @SerializedName("recommended_items")
    val recommendedItems: List<Item> = listOf(),
    @SerializedName("recommended_shops")
    val recommendedShops: List<ShopAdItems> = listOf(),
    @SerializedName("additional_features")
    val additionalFeatures: List<Feature> = listOf(),
) : ResponseBase2()
