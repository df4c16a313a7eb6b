package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * model for Amazon Pay Redirect URL response
 *
 * @param amazonPayRedirectUrl redirect URL for Amazon Pay
 * @param errors errors of a cart
 */
@JsonClass(generateAdapter = true)
data class AmazonPayRedirectUrlResponse(
    @Json(name = "amazon_pay_redirect_url")
    val amazonPayRedirectUrl: String? = null,
    @Json(name = "errors")
    val errors: List<WebCartError>? = null
)
