/*
 * Wraps an optional list of cart lines, null when the JSON has no cart_lines key.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewAppliCart(
    @Json(name = "cart_lines")
    val cartLines: List<AppliCartLine>? = null

)
