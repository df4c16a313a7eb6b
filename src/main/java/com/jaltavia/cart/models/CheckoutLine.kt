/*
 * Holds one checkout line, an id, a line item and a quantity, which Moshi decodes from "line_item"
 * and related keys.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutLine(
        @Json(name = "id")
        val id: String,
        @Json(name = "line_item")
        val lineItem: LineItem,
        @Json(name = "quantity")
        val quantity: Long
)
