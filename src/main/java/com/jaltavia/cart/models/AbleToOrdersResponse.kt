package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both lists default to null when their keys are absent from the JSON.
 */
@JsonClass(generateAdapter = true)

data class AbleToOrdersResponse (

    @Json(name = "able_to_orders")
    val ableToOrders: kotlin.collections.List<AbleToOrdersResponseAbleToOrdersInner>? = null,

    @Json(name = "errors")
    val errors: kotlin.collections.List<WebCartError>? = null

)
