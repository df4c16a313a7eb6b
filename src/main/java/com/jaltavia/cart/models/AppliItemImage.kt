/*
 * Wraps one optional image URL from the image_flux key, which defaults to null.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppliItemImage(
    @Json(name = "image_flux") val imageFlux: AppliImageUrl? = null
)
