/*
 * Holds a purchase unit's amount as an optional currency code, a whole-number value and a
 * breakdown, each null when absent from the JSON.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayPalOrderParamsPurchaseUnitsInnerAmount (
    @Json(name = "currency_code")
    val currencyCode: kotlin.String? = null,
    @Json(name = "value")
    val value: kotlin.Int? = null,
    @Json(name = "breakdown")
    val breakdown: PayPalOrderParamsPurchaseUnitsInnerAmountBreakdown? = null
)
