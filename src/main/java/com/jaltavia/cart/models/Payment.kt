/*
 * Holds the payment chosen for a cart as a Moshi-mapped data class whose nullable properties each
 * bind to one snake_case JSON key. The nested enum gives the method type, and PaymentJsonAdapter
 * reads and writes the whole object.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property defaults to null, so any subset of keys can be absent. The generated adapter
 * relies on these defaults when it builds an instance from partial JSON.
 */
@JsonClass(generateAdapter = true)
data class Payment(

    @Json(name = "payment_method_type")
    val paymentMethodType: PaymentMethodType? = null,

    @Json(name = "creditcard_token_id")
    val creditcardTokenId: String? = null,

    @Json(name = "creditcard_registered_card_id")
    val creditcardRegisteredCardId: String? = null,

    @Json(name = "paypal_order_id")
    val paypalOrderId: String? = null,

    @Json(name = "paypal_order_is_committed")
    val paypalOrderIsCommitted: Boolean? = null,

    @Json(name = "first_name_kana")
    val firstNameKana: String? = null,

    @Json(name = "last_name_kana")
    val lastNameKana: String? = null,

    @Json(name = "fraudbuster")
    val fraudbuster: String? = null,

    @Json(name = "amazon_checkout_session_id")
    val amazonCheckoutSessionId: String? = null,

    ) {

    /**
     * Payment method chosen for the order; each constant is serialized as its API value.
     */
    @JsonClass(generateAdapter = false)
    enum class PaymentMethodType(val value: kotlin.String) {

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
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");

    }

}
