/*
 * Response body holding an integer status and a recommended item group, both required, no
 * defaults.
 */
package com.jaltavia.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendItems200Response(
    @Json(name = "status")
    val status: Int,
    @Json(name = "recommended_item_group")
    val recommendedItemGroup: RecommendedItemGroup
)
