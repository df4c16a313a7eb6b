package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 決済方法の詳細
 */
@JsonClass(generateAdapter = true)
data class AppliPaymentMethodDetails(
    @Json(name = "registered_cards")
    val registeredCards: List<PaymentMethodDetailsRegisteredCardsInner>? = null,
    @Json(name = "default_registered_card_id")
    val defaultRegisteredCardId: String? = null,
    @Json(name = "customer_fixed_fee")
    val customerFixedFee: Int? = null,
    @Json(name = "bnpl_is_applied_bank_transfer")
    val bnplIsAppliedBankTransfer: Boolean? = null,
)
