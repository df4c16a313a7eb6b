package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 支払い方法「Payid」の [Checkout] のレスポンス
 *
 * @property checkout チェックアウト情報
 * @property customer 顧客情報
 * @property checkoutSession チェックアウトセッション
 * @property errors エラーのリスト
 */
@JsonClass(generateAdapter = true)
data class CheckoutPayidAuthorizedResponse(
    @Json(name = "checkout")
    val checkout: Checkout? = null,
    @Json(name = "customer")
    val customer: Customer? = null,
    @Json(name = "checkout_session")
    val checkoutSession: CheckoutSession? = null,
    @Json(name = "errors")
    val errors: List<WebCartError>? = null
)
