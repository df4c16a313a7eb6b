/*
 * Response that wraps the available payment methods and any cart errors, each optional and null by
 * default.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppliAvailablePaymentMethodsResponse(
    @Json(name = "available_payment_methods")
    val availablePaymentMethods: AppliAvailablePaymentMethod? = null,
    @Json(name = "errors")
    val errors: List<WebCartError>? = null
)
