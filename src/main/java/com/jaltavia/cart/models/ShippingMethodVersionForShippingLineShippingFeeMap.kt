/*
 * Describes how a fee is chosen: an optional method type and an optional list of fee pairs, both
 * null by default.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShippingMethodVersionForShippingLineShippingFeeMap(
    @Json(name = "type") val type: ShippingMethodType? = null,
    @Json(name = "shippingFeePairs") val shippingFeePairs: List<ShippingFeePair>? = null,
) {
    @JsonClass(generateAdapter = false)
    enum class ShippingMethodType(val value: String) {
        @Json(name = "fixed") FIXED("fixed"),
        @Json(name = "domestic") DOMESTIC("domestic"),
        @Json(name = "international") INTERNATIONAL("international"),
        @Json(name = "unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }
}
