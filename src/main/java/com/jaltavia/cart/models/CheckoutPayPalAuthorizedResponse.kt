package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 支払い方法「PayPalAuthorized」 の [checkoutSession] のレスポンス
 *
 * @property checkoutSession チェックアウトセッション
 * @property errors エラーのリスト
 */
@JsonClass(generateAdapter = true)
data class CheckoutPayPalAuthorizedResponse(
    @Json(name = "checkout_session")
    val checkoutSession: CheckoutSession? = null,
    @Json(name = "errors")
    val errors: List<WebCartError>? = null
)
