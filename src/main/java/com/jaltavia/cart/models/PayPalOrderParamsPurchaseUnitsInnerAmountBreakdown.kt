/*
 * Splits an amount into optional item_total, shipping and discount parts, each its own type; Moshi
 * reads and writes them under those JSON keys, leaving absent ones null.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayPalOrderParamsPurchaseUnitsInnerAmountBreakdown (
    @Json(name = "item_total")
    val itemTotal: PayPalOrderParamsPurchaseUnitsInnerAmountBreakdownItemTotal? = null,
    @Json(name = "shipping")
    val shipping: PayPalOrderParamsPurchaseUnitsInnerAmountBreakdownShipping? = null,
    @Json(name = "discount")
    val discount: PayPalOrderParamsPurchaseUnitsInnerAmountBreakdownDiscount? = null
)
