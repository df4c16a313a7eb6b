/*
 * Holds an optional weight range for JSON, with min and max each null when absent.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShippingSizeVersionWeightCondition(
    @Json(name = "min") val min: Int? = null,
    @Json(name = "max") val max: Int? = null
)
