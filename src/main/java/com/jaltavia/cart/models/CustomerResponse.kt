/*
 * Wraps an optional Customer, which is null when the customer key is absent.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerResponse(
    @Json(name = "customer") val customer: Customer? = null
)
