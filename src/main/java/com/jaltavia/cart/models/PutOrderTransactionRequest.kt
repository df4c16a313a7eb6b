/*
 * Holds one required Payment, serialized under the JSON key "payment".
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PutOrderTransactionRequest(
    @Json(name = "payment")
    val payment: Payment
)
