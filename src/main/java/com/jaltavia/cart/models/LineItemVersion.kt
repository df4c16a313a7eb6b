/*
 * Moshi-mapped price, title and tax setting of a line item, all required, with an optional
 * variation name and details that default to null.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LineItemVersion(

    @Json(name = "price")
    val price: Long,

    @Json(name = "title")
    val title: String,

    @Json(name = "tax_setting_id")
    val taxSettingId: Int,

    @Json(name = "variation_name")
    val variationName: String? = null,

    @Json(name = "details")
    val details: LineItemVersionDetails? = null
)
