/*
 * Holds extra data for a payment method, such as registered cards and a fixed fee. Every field is
 * nullable and mapped to a snake_case key.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Elements of registeredCards may themselves be null, so callers must check each entry.
 */
@JsonClass(generateAdapter = true)
data class PaymentMethodDetails(

    @Json(name = "registered_cards")
    val registeredCards: List<PaymentMethodDetailsRegisteredCardsInner?>? = null,

    @Json(name = "default_registered_card_id")
    val defaultRegisteredCardId: String? = null,

    @Json(name = "is_default_registered_card_only")
    val isDefaultRegisteredCardOnly: Boolean? = null,

    @Json(name = "is_filtered_default_registered_card")
    val isFilteredDefaultRegisteredCard: Boolean? = null,

    @Json(name = "customer_fixed_fee")
    val customerFixedFee: Int? = null,

    @Json(name = "bnpl_is_applied_bank_transfer")
    val bnplIsAppliedBankTransfer: Boolean? = null,

    )
