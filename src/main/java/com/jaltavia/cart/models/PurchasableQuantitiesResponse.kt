/*
 * Pairs the optional purchasable quantities with an optional list of WebCartError, read from
 * purchasable_quantities and errors.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PurchasableQuantitiesResponse (

    @Json(name = "purchasable_quantities")
    val purchasableQuantities: PurchasableQuantities? = null,

    @Json(name = "errors")
    val errors: kotlin.collections.List<WebCartError>? = null

)
