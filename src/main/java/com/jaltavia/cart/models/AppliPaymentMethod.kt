/*
 * Describes one selectable payment method for JSON: its type, optional details, and a maintenance
 * flag with announcement text. All fields are nullable and default to null when absent.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 決済方法
 *
 * @param type 決済方法。
 * @param maintenance 決済メンテナンスの場合true。
 * @param maintenanceAnnounce 決済メンテナンス時の案内文。
 */
@JsonClass(generateAdapter = true)
data class AppliPaymentMethod(
    @Json(name = "type")
    val type: PaymentMethodType? = null,
    @Json(name = "details")
    val details: AppliPaymentMethodDetails? = null,
    @Json(name = "maintenance")
    val maintenance: Boolean? = null,
    @Json(name = "maintenance_announce")
    val maintenanceAnnounce: String? = null,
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
