/*
 * Request body carrying AppliCommons, an item category and a list of Long item IDs, all required
 * without defaults.
 */
package com.jaltavia.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendItemsRequest(
    @Json(name = "appli_commons")
    val appliCommons: com.jaltavia.api.models.AppliCommons,
    @Json(name = "item_category")
    val itemCategory: String,
    @Json(name = "item_ids")
    val itemIds: List<Long>
)
