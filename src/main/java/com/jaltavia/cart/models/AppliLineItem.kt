/*
 * Models one cart line item for Moshi: itemId and version are required, while variationId,
 * imageUrls and itemOptions default to null when absent.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppliLineItem(
    @Json(name = "item_id") val itemId: Long,
    @Json(name = "version") val version: AppliLineItemVersion,
    @Json(name = "variation_id") val variationId: Long? = null,
    @Json(name = "image_urls") val imageUrls: List<AppliItemImage>? = null,
    @Json(name = "item_options") val itemOptions: List<ItemOption>? = null
)
