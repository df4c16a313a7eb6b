/*
 * Describes one shipping line: the checkout lines it covers, the method id and version, the
 * applied shipping size and the fee-free setting. Every field is optional and mapped from a
 * snake_case JSON key.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShippingLine(
    @Json(name = "checkout_line_ids") val checkoutLineIds: List<String>? = null,
    @Json(name = "method_id") val methodId: String? = null,
    @Json(name = "version") val version: ShippingMethodVersionForShippingLine? = null,
    @Json(name = "applied_shipping_size") val appliedShippingSize: ShippingMethodForShippingLineAppliedShippingSize? = null,
    @Json(name = "applied_shipping_fee_free_setting") val appliedShippingFeeFreeSetting: AppliedShippingFeeFreeSetting? = null
)
