/*
 * Describes a carrier payment method by an optional type. With generateAdapter set to false, the
 * enum is handled by Moshi's built-in enum support, which matches each JSON string to the constant
 * with the same @Json name.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarrierPaymentMethod(
    @Json(name = "type") val type: CarrierPaymentMethodType? = null
) {
    @JsonClass(generateAdapter = false)
    enum class CarrierPaymentMethodType(private val value: String) {
        @Json(name = "carrier_01")
        _01("carrier_01"),
        @Json(name = "carrier_02")
        _02("carrier_02"),
        @Json(name = "carrier_03")
        _03("carrier_03"),
        /**
         * This is an ordinary constant, produced only when the JSON carries exactly this string.
         * Moshi's enum adapter rejects other unlisted strings instead of mapping them here.
         */
        @Json(name = "unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");
    }
}
