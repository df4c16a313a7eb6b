package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both fields default to null when absent from the JSON.
 */
@JsonClass(generateAdapter = true)

data class AbleToOrderResponse (

    @Json(name = "able_to_order")
    val ableToOrder: AbleToOrder? = null,

    @Json(name = "errors")
    val errors: kotlin.collections.List<WebCartError>? = null

)
