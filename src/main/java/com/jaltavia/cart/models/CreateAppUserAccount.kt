/*
 * Request body whose only property, inherit_code, is optional and null when absent.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateAppUserAccount(
    @Json(name = "inherit_code")
    val inheritCode: String? = null
)
