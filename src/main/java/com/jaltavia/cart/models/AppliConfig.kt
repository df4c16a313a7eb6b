/*
 * Models the shop configuration decoded from JSON; every property is nullable and defaults to
 * null, so any key may be absent. CreditCardBrand maps the listed brand strings to constants by
 * their @Json names.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppliConfig(
    @Json(name = "shop_id")
    val shopId: String? = null,

    @Json(name = "shop_name")
    val shopName: String? = null,

    @Json(name = "shop_domain")
    val shopDomain: String? = null,

    @Json(name = "twitter")
    val twitter: ConfigTwitter? = null,

    @Json(name = "payid")
    val payid: ConfigPayId? = null,

    @Json(name = "available_creditcard_brands")
    val availableCreditcardBrands: List<CreditCardBrand>? = null,

    @Json(name = "pay_id_logo_url")
    val payIdLogoUrl: String? = null,

    @Json(name = "enabled_three_d_secure")
    val enabledThreeDSecure: Boolean? = null,

    @Json(name = "is_dynamic_three_d_secure_enabled")
    val isDynamicThreeDSecureEnabled: Boolean? = null,

    @Json(name = "membership")
    val membership: ConfigMembership? = null
) {
    @JsonClass(generateAdapter = false)
    enum class CreditCardBrand(private val value: String) {
        @Json(name = "Visa")
        VISA("Visa"),

        @Json(name = "American Express")
        AMERICAN_EXPRESS("American Express"),

        @Json(name = "MasterCard")
        MASTER_CARD("MasterCard"),

        @Json(name = "JCB")
        JCB("JCB"),

        @Json(name = "unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");
    }
}
