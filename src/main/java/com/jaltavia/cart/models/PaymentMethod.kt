/*
 * Describes one payment method the cart offers: its type, optional details, and a maintenance flag
 * with an announcement text. All of these are nullable and bound to JSON keys by Moshi.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentMethod(

        @Json(name = "type")
        val type: PaymentMethodType? = null,

        @Json(name = "details")
        val details: PaymentMethodDetails? = null,

        @Json(name = "maintenance")
        val maintenance: Boolean? = null,

        @Json(name = "maintenance_announce")
        val maintenanceAnnounce: String? = null
) {

    /**
     * Type of an offered payment method; each constant is serialized as its API value.
     */
    @JsonClass(generateAdapter = false)
    enum class PaymentMethodType(val value: kotlin.String) {

        /**
         * This enum is separate from Payment.PaymentMethodType but has the same value strings,
         * with bnpl and atobarai in swapped order. Because the ordinals differ, convert between
         * the two by value, not by ordinal.
         */
        @Json(name = "creditcard")
        CREDITCARD("creditcard"),

        @Json(name = "bnpl")
        BNPL("bnpl"),

        @Json(name = "atobarai")
        ATOBARAI("atobarai"),

        @Json(name = "base_bt")
        BASE_BT("base_bt"),

        @Json(name = "cvs")
        CVS("cvs"),

        @Json(name = "carrier_01")
        CARRIER_01("carrier_01"),

        @Json(name = "carrier_02")
        CARRIER_02("carrier_02"),

        @Json(name = "carrier_03")
        CARRIER_03("carrier_03"),

        @Json(name = "paypal")
        PAYPAL("paypal"),

        @Json(name = "amazon_pay")
        AMAZON_PAY("amazon_pay"),

        @Json(name = "cod")
        COD("cod"),

        @Json(name = "unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");

    }

}
