/*
 * Holds an optional can_register flag, which is null when the JSON lacks it.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)

data class PayIdAccountCanRegister (
    @Json(name = "can_register")
    val canRegister: kotlin.Boolean? = null
)
