/*
 * Moshi model for one order's charge within a billed month, decoded from snake_case JSON keys.
 */
package com.jaltavia.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All six properties are non-null without defaults, so a missing or null key fails decoding.
 */
@JsonClass(generateAdapter = true)
data class MonthlyBillingDetail(
    @Json(name = "bill_month")
    val billMonth: String,
    @Json(name = "order_unique_key")
    val orderUniqueKey: String,
    @Json(name = "shop_name")
    val shopName: String,
    @Json(name = "ordered")
    val ordered: String,
    @Json(name = "bill_amount")
    val billAmount: Int,
    @Json(name = "image_flux_urls")
    val imageFluxUrls: ImageFluxUrls
)
