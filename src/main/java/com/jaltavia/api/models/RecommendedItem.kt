/*
 * Holds one recommended item as read from JSON through the adapter Moshi generates for the
 * snake_case keys. The first six fields must be present, while name, price, properPrice and
 * discountRate become null when their keys are absent.
 */
package com.jaltavia.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendedItem(
  @Json(name = "id")
  val id: Long,
  @Json(name = "sales_status")
  val salesStatus: ItemSalesStatus,
  @Json(name = "stock")
  val stock: Int,
  @Json(name = "is_available")
  val isAvailable: Boolean,
  @Json(name = "image_flux_urls")
  val imageFluxUrls: ImageFluxUrls,
  @Json(name = "recommend_info")
  val recommendInfo: RecommendInfo,
  @Json(name = "name")
  val name: String? = null,
  @Json(name = "price")
  val price: Int? = null,
  @Json(name = "proper_price")
  val properPrice: Int? = null,
  @Json(name = "discount_rate")
  val discountRate: Int? = null
)
