package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * model for Amazon Pay Order params response
 *
 * @param amazonPayOrderParams Amazon Pay Order params
 * @param errors errors of a cart
 */
@JsonClass(generateAdapter = true)
data class AmazonPayOrderParamsResponse(
    @Json(name = "amazon_pay_order_params")
    val amazonPayOrderParams: AmazonPayOrderParams? = null,
    @Json(name = "errors")
    val errors: List<WebCartError>? = null
)
