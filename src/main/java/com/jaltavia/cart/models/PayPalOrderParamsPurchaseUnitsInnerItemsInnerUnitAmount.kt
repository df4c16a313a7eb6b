/*
 * Holds an item's unit price as a currency code and an Int value, both nullable and defaulting to
 * null.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayPalOrderParamsPurchaseUnitsInnerItemsInnerUnitAmount(
    @Json(name = "currency_code")
    val currencyCode: kotlin.String? = null,
    @Json(name = "value")
    val value: kotlin.Int? = null
)
