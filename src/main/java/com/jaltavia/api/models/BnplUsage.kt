package com.jaltavia.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @param limit BNPL限度額
 * @param available BNPL利用可能金額
 */
@JsonClass(generateAdapter = true)
data class BnplUsage(
    @Json(name = "limit")
    val limit: Int,
    @Json(name = "amount_used")
    val amountUsed: AmountUsed,
    @Json(name = "available")
    val available: Int
) {

}
