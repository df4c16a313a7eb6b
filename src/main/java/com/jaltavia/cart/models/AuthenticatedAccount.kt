/*
 * Account details with seven properties, each nullable with a default of null, mapped from
 * snake_case JSON keys by @Json. Provider is an enum whose constants each name their JSON string.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthenticatedAccount(
    @Json(name = "provider")
    val provider: Provider? = null,
    @Json(name = "mail_address")
    val mailAddress: String? = null,
    @Json(name = "first_name")
    val firstName: String? = null,
    @Json(name = "last_name")
    val lastName: String? = null,
    @Json(name = "address")
    val address: AuthenticatedAccountAddress? = null,
    @Json(name = "identifier")
    val identifier: String? = null,
    @Json(name = "is_payid_no_auth_logged_in")
    val isPayidNoAuthLoggedIn: Boolean? = null
) {

    @JsonClass(generateAdapter = false)
    enum class Provider(private val value: String) {
        @Json(name = "PAY ID")
        PAY_ID("PAY ID"),

        @Json(name = "Amazon Pay")
        AMAZON_PAY("Amazon Pay"),

        @Json(name = "PayPal")
        PAY_PAL("PayPal"),

        @Json(name = "unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");
    }
}
