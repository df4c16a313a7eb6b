/*
 * Holds the discount amount as an optional currency code and integer value, both defaulting to
 * null.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayPalOrderParamsPurchaseUnitsInnerAmountBreakdownDiscount(
    /**
     * 通貨タイプ。
     */
    @Json(name = "currency_code")
    val currencyCode: String? = null,
    @Json(name = "value")
    val value: Int? = null
)
