/*
 * Ties a target item to its id list and its recommended items, and Moshi's generated adapter
 * requires all three keys.
 */
package com.jaltavia.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendedItemGroup(
    @Json(name = "recommended_target_item")
    val recommendedTargetItem: RecommendedTargetItem,
    @Json(name = "recommended_target_item_ids")
    val recommendedTargetItemIds: List<Long>,
    @Json(name = "recommended_items")
    val recommendedItems: List<RecommendedItem>
)
