/*
 * Holds an optional credit card token id that defaults to null.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreditCardToken(
    @Json(name = "creditcard_token_id") val creditcardTokenId: String? = null
)
