/*
 * Moshi model for the HomeAll reply: a required integer status plus four optional lists of
 * recommended item groups, shops, items and available features, each null when its key is absent.
 */
package com.jaltavia.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeAll200Response(
    
    /* ステータス */
    @Json(name = "status")
    val status: Int,

    /* おすすめのグループ */
    @Json(name = "recommended_item_groups")
    val recommendedItemGroups: List<RecommendedItemGroup>? = null,

    /* おすすめのショップ */
    @Json(name = "recommended_shops")
    val recommendedShops: List<RecommendedShop>? = null,

    /* おすすめのアイテム */
    @Json(name = "recommended_items")
    val recommendedItems: List<RecommendedItem>? = null,

    /* Available Features */
    @Json(name = "features")
    val features: List<Feature>? = null
)
