/*
 * Immutable JSON model with three required fields and two optional ones that default to null; its
 * Moshi adapter is requested through generateAdapter.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppliLineItemVersion(
    @Json(name = "price")
    val price: Long,

    @Json(name = "title")
    val title: String,

    @Json(name = "tax_setting_id")
    val taxSettingId: Int,

    @Json(name = "variation_name")
    val variationName: String? = null,

    @Json(name = "details")
    val details: AppliLineItemVersionDetails? = null
)
