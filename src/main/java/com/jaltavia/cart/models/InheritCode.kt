/*
 * Model with one optional string key, null when the JSON omits it.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InheritCode(
    @Json(name = "key")
    val key: String? = null,
)
