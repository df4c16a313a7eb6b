/*
 * Data class for a countries response: nullable lists of countries and errors, each defaulting to
 * null when its key is absent.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CountriesResponse(
    @Json(name = "countries") val countries: List<Country>? = null,
    @Json(name = "errors") val errors: List<WebCartError>? = null
)
