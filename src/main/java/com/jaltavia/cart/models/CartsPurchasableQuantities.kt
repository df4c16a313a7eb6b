/*
 * Pairs an optional cart id with its purchasable quantities, both defaulting to null.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartsPurchasableQuantities(
    @Json(name = "cart_id") val cartId: String? = null,
    @Json(name = "purchasable_quantities") val purchasableQuantities: PurchasableQuantities? = null
)
