/*
 * Holds a cart reply that may carry per-cart purchasable quantities, error entries, both or
 * neither.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartsPurchasableQuantitiesResponse(
    @Json(name = "carts_purchasable_quantities")
    val cartsPurchasableQuantities: List<CartsPurchasableQuantities>? = null,
    @Json(name = "errors")
    val errors: List<WebCartError>? = null
)
