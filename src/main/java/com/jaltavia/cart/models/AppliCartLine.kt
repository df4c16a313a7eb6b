/*
 * Holds one cart line under snake_case JSON keys; lineItem and quantity are required, and the
 * other three default to null when absent.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppliCartLine(
    @Json(name = "line_item")
    val lineItem: AppliLineItem,
    @Json(name = "quantity")
    val quantity: Long,
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "line_total_amount")
    val lineTotalAmount: Int? = null,
    @Json(name = "shop_id")
    val shopId: String? = null
)
