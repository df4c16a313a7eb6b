/*
 * Holds Google Ads c_id and c_label from the shop config, both nullable.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigGoogleAd(
    @Json(name = "c_id") val cId: String? = null,
    @Json(name = "c_label") val cLabel: String? = null,
)
