/*
 * Holds a lottery application's optional id and its lottery detail, both defaulting to null.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LotteryApplication(
    @Json(name = "id") val id: String? = null,
    @Json(name = "lottery_detail") val lotteryDetail: LotteryDetail? = null,
)
