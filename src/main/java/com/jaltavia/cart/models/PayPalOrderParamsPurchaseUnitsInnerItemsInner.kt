/*
 * Holds one purchase item, with a name, a unit amount and a quantity. Every property is nullable
 * and defaults to null when its key is missing.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayPalOrderParamsPurchaseUnitsInnerItemsInner(
    @Json(name = "name")
    val name: kotlin.String? = null,
    @Json(name = "unit_amount")
    val unitAmount: PayPalOrderParamsPurchaseUnitsInnerItemsInnerUnitAmount? = null,
    @Json(name = "quantity")
    val quantity: kotlin.Int? = null
)
