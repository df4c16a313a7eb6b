package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @param payIdCardId 支払いカードID
 * @param brand ブランド
 * @param last4 カード番号末尾4桁
 * @param expYear 有効期限 年
 * @param expMonth 有効期限 月
 * @param fingerprint カードに一意に設けられた識別子
 */
@JsonClass(generateAdapter = true)
data class PaymentMethodDetailsRegisteredCardsInner(
    // 支払いカードID
    @Json(name = "pay_id_card_id")
    val payIdCardId: String? = null,

    // ブランド
    @Json(name = "brand")
    val brand: CardBrand? = null,

    // カード番号末尾4桁
    @Json(name = "last4")
    val last4: String? = null,

    // 有効期限 年
    @Json(name = "exp_year")
    val expYear: Int? = null,

    // 有効期限 月
    @Json(name = "exp_month")
    val expMonth: Int? = null,

    // カードに一意に設けられた識別子
    @Json(name = "fingerprint")
    val fingerprint: String? = null
) {

    /**
    *  ブランド
    *
    * Values: VISA,AMERICAN_EXPRESS,MASTER_CARD,JCB,UNKNOWN_DEFAULT_OPEN_API
    */
    @JsonClass(generateAdapter = false)
    enum class CardBrand(val value: kotlin.String){

        /**
         * The Json names are the wire strings, and the value property repeats them, so change both
         * together.
         */
        @Json(name = "Visa")
        VISA("Visa"),

        @Json(name = "American Express")
        AMERICAN_EXPRESS("American Express"),

        @Json(name = "MasterCard")
        MASTER_CARD("MasterCard"),

        @Json(name = "JCB")
        JCB("JCB"),

        /**
         * This constant is matched only when the payload carries this exact string. No other brand
         * string maps to a constant that is not listed here.
         */
        @Json(name = "unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }
}
