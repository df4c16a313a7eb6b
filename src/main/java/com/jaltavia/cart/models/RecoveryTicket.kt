/*
 * Carries an optional cart id and recovery token, both nullable and null by default.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecoveryTicket(
    @Json(name = "cart_id")
    val cartId: String? = null,
    @Json(name = "recovery_token")
    val recoveryToken: String? = null
)
