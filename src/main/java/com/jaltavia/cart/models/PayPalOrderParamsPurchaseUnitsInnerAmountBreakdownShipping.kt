/*
 * Holds the shipping amount: an optional currency code and an integer value, both null by default.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayPalOrderParamsPurchaseUnitsInnerAmountBreakdownShipping(
    /**
     * 通貨タイプ。
     */
    @Json(name = "currency_code")
    val currencyCode: String? = null,
    @Json(name = "value")
    val value: Int? = null
)
