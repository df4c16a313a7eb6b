/*
 * Models a JSON object with an optional list of PaymentMethod entries and an optional default
 * PaymentMethodType. Each property is null when its key is missing or null.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvailablePaymentMethod(
        @Json(name = "payment_methods")
        val paymentMethods: List<PaymentMethod>? = null,
        @Json(name = "default_payment_method_type")
        val defaultPaymentMethodType: PaymentMethodType? = null) {
    @JsonClass(generateAdapter = false)
    enum class PaymentMethodType(private val value: String) {
        @Json(name = "creditcard")
        CREDITCARD("creditcard"),

        @Json(name = "atobarai")
        ATOBARAI("atobarai"),

        @Json(name = "bnpl")
        BNPL("bnpl"),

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
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
    }
}
