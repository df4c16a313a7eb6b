/*
 * Holds a purchase unit's optional shipping name and address, both null by default, with a
 * Moshi-generated adapter mapping their JSON keys.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayPalOrderParamsPurchaseUnitsInnerShipping (
    @Json(name = "name")
    val name: PayPalOrderParamsPurchaseUnitsInnerShippingName? = null,
    @Json(name = "address")
    val address: PayPalOrderParamsPurchaseUnitsInnerShippingAddress? = null
)
