/*
 * Response model wrapping one nullable AppliCart under the JSON key "cart".
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetAppliCartResponse(
    @Json(name = "cart")
    val cart: AppliCart? = null,
)
