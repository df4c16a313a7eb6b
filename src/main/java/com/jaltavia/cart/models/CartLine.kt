/*
 * Represents one cart entry: a required id, line item and quantity, plus an optional shop id that
 * defaults to null.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartLine(
    @Json(name = "id")
    val id: String,

    @Json(name = "line_item")
    val lineItem: LineItem,

    @Json(name = "quantity")
    val quantity: Long,

    @Json(name = "shop_id")
    val shopId: String? = null
)
