/*
 * Holds a bank transfer date string and an integer fee, read from snake_case JSON keys.
 */
package com.jaltavia.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BankTransferPaymentInfo(
        @Json(name = "bank_transfer_date") val bankTransferDate: String,
        @Json(name = "fees") val fees: Int
)
