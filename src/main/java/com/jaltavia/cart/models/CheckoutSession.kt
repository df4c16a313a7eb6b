/*
 * Holds a checkout session's id and authenticated account, both nullable and defaulting to null.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutSession(
    @Json(name = "id")
    val id: String? = null,

    @Json(name = "authenticated_account")
    val authenticatedAccount: AuthenticatedAccount? = null
)
