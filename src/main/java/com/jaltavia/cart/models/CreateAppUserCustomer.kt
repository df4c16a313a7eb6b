/*
 * Request body with two optional string properties, unique_key and pay_session_id, each defaulting
 * to null.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateAppUserCustomer(
    @Json(name = "unique_key")
    val uniqueKey: String? = null,
    @Json(name = "pay_session_id")
    val paySessionId: String? = null
)
