/*
 * Holds the shipping lines and errors returned together; both are optional and default to null
 * when absent.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class AvailableShippingLinesResponse(
    @Json(name = "available_shipping_lines")
    val availableShippingLines: List<AvailableShippingLine>? = null,
    @Json(name = "errors")
    val errors: List<WebCartError>? = null,
)
