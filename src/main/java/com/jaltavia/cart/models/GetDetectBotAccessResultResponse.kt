/*
 * Response model holding one nullable DetectBotAccessResult under "detect_bot_access_result".
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetDetectBotAccessResultResponse(
    @Json(name = "detect_bot_access_result")
    val detectBotAccessResult: DetectBotAccessResult? = null,
)
