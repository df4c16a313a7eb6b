/*
 * Describes which payment methods are offered and which type is the default; both are optional and
 * null when absent.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppliAvailablePaymentMethod(
    @Json(name = "payment_methods")
    val paymentMethods: List<AppliPaymentMethod>? = null,
    @Json(name = "default_payment_method_type")
    val defaultPaymentMethodType: AppliAvailablePaymentMethodEnum? = null
) {

  /**
   * デフォルトの支払い方法
   */
  @JsonClass(generateAdapter = false)
  enum class AppliAvailablePaymentMethodEnum(val value: kotlin.String) {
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
    UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");
  }
}
