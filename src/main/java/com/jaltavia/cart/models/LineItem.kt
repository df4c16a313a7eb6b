/*
 * Moshi-mapped cart line: the item id and a nested LineItemVersion are required, while the
 * variation id, image URL and item options are optional and default to null.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LineItem(

    @Json(name = "item_id")
    val itemId: Long,

    @Json(name = "version")
    val version: LineItemVersion,

    @Json(name = "variation_id")
    val variationId: Long? = null,

    @Json(name = "image_url")
    val imageUrl: ItemImageUrl? = null,

    @Json(name = "item_options")
    val itemOptions: List<ItemOption>? = null
)
