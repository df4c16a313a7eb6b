package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The charge id has no default, so JSON missing "dravilia_charge_id" is rejected.
 */
@JsonClass(generateAdapter = true)
data class PutTdsCreditCardOrderTransactionRequest(
    @Json(name = "dravilia_charge_id")
    val draviliaChargeId: String
)
