/*
 * Models a shipping entry read from JSON: an optional shipping type and optional fee pairs, each
 * null when its key is missing.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShippingSizeVersionMap(
    @Json(name = "type") val type: ShippingType? = null,
    @Json(name = "shippingFeePairs") val shippingFeePairs: List<ShippingFeePair>? = null
) {
    @JsonClass(generateAdapter = false)
    enum class ShippingType(private val value: String) {
        @Json(name = "fixed")
        FIXED("fixed"),

        @Json(name = "domestic")
        DOMESTIC("domestic"),

        @Json(name = "international")
        INTERNATIONAL("international"),

        @Json(name = "unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")

    }
}
