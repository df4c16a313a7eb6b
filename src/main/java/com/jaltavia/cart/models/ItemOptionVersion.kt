/*
 * Moshi-mapped chosen item option: a required name and price, and a variation name that defaults
 * to null when absent.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ItemOptionVersion(

    @Json(name = "option_name")
    val optionName: String,

    @Json(name = "price")
    val price: Long,

    @Json(name = "variation_name")
    val variationName: String? = null
)
