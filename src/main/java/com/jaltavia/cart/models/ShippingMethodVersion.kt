/*
 * Carries a shipping method version's optional name and fee, both null when the JSON key is
 * absent.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShippingMethodVersion(
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "shippingFee")
    val shippingFee: ShippingMethodVersionShippingFee? = null
)
