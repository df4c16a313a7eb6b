/*
 * Holds a lottery's announcement datetime as an optional string, stored without parsing.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LotteryDetail(
    @Json(name = "announce_datetime") val announceDatetime: String? = null,
)
