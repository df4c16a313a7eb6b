/*
 * Data class for one country, with name, nameJa and code as strings that each default to null.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Country(
    @Json(name = "name") val name: String? = null,
    @Json(name = "name_ja") val nameJa: String? = null,
    @Json(name = "code") val code: String? = null
)
