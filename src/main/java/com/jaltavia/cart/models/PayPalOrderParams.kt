/*
 * Holds optional purchase units and an application context for a PayPal order, keyed
 * purchase_units and application_context in JSON.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)

data class PayPalOrderParams (
    @Json(name = "purchase_units")
    val purchaseUnits: List<PayPalOrderParamsPurchaseUnitsInner>? = null,
    @Json(name = "application_context")
    val applicationContext: PayPalOrderParamsApplicationContext? = null
)
