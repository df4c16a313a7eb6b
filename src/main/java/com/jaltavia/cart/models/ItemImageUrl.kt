/*
 * Model with a single required image path, read from the JSON key path.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ItemImageUrl(
    @Json(name = "path")
    val path: String,
)
