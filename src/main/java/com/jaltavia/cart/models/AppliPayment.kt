/*
 * Holds payment details as a JSON-mapped value. Its six nullable fields default to null, so any
 * subset may appear in the JSON. The nested enum fixes which payment_method_type strings can be
 * read. AppliPaymentJsonAdapter maps each snake_case JSON name to the matching property in both
 * directions.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 決済情報
 *
 * @param paymentMethodType 決済方法。
 * @param creditcardTokenId クレジットカードトークン。
 * @param creditcardRegisteredCardId 登録済みクレジットカードのID。
 * @param firstNameKana 購入者の名(カナ)。
 * @param lastNameKana 購入者の姓(カナ)。
 */
@JsonClass(generateAdapter = true)
data class AppliPayment(
    @Json(name = "payment_method_type")
    val paymentMethodType: PaymentMethodType? = null,
    @Json(name = "creditcard_token_id")
    val creditcardTokenId: String? = null,
    @Json(name = "creditcard_registered_card_id")
    val creditcardRegisteredCardId: String? = null,
    @Json(name = "first_name_kana")
    val firstNameKana: String? = null,
    @Json(name = "last_name_kana")
    val lastNameKana: String? = null,
    @Json(name = "fraudbuster")
    val fraudbuster: String? = null,
) {
    /**
     * 決済方法。
     */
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

        @Json(name = "unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
    }
}
