/*
 * Wraps one optional integer rate.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SaleDetail(
    @Json(name = "rate") val rate: Int? = null,
)
