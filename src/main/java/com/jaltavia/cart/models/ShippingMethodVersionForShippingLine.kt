/*
 * Holds a shipping method version as it applies to a shipping line: an optional name, a fee, a fee
 * calculation rule and a list of size versions, each null when its key is absent.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShippingMethodVersionForShippingLine(
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "shippingFee")
    val shippingFee: ShippingMethodVersionForShippingLineShippingFee? = null,
    @Json(name = "shipping_fee_calculate_rule")
    val shippingFeeCalculateRule: ShippingFeeCalculateRule? = null,
    @Json(name = "shippingSizeVersions")
    val shippingSizeVersions: List<ShippingSizeVersion>? = null
) {

    @JsonClass(generateAdapter = false)
    enum class ShippingFeeCalculateRule(private val value: String) {
        @Json(name = "not_multiply")
        NOT_MULTIPLY("not_multiply"),
        @Json(name = "multiply")
        MULTIPLY("multiply"),
        @Json(name = "depends_on_size")
        DEPENDS_ON_SIZE("depends_on_size"),
        @Json(name = "unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }
}
