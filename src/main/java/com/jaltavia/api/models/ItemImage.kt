/*
 * Holds an item id and its image URLs; ItemImageJsonAdapter converts it under snake_case keys.
 */
package com.jaltavia.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ItemImage(
  @Json(name ="item_id")
  val itemId: Long,
  @Json(name ="image_flux_urls")
  val imageFluxUrls: ImageFluxUrls,
)
