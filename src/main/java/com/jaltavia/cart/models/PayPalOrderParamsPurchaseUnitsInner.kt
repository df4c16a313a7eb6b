/*
 * Describes one purchase unit as an optional amount, item list and shipping object, which Moshi
 * maps to the JSON keys amount, items and shipping.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayPalOrderParamsPurchaseUnitsInner (
    @Json(name = "amount")
    val amount: PayPalOrderParamsPurchaseUnitsInnerAmount? = null,
    @Json(name = "items")
    val items: kotlin.collections.List<PayPalOrderParamsPurchaseUnitsInnerItemsInner>? = null,
    @Json(name = "shipping")
    val shipping: PayPalOrderParamsPurchaseUnitsInnerShipping? = null
)
