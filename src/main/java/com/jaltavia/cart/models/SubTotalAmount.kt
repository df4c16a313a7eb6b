/*
 * Holds per-shop amounts read from JSON: item, shipping and discount integers alongside a shop_id
 * string, all nullable.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubTotalAmount(
    @Json(name = "shop_id") val shopId: String? = null,
    @Json(name = "item") val item: Int? = null,
    @Json(name = "shipping") val shipping: Int? = null,
    @Json(name = "discount") val discount: Int? = null
)
