/*
 * Holds two optional integer ids, each defaulting to null when absent, keyed app_user_id and
 * payment_base_account_id.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppUserAccount(
    @Json(name = "app_user_id")
    val appUserId: Int? = null,
    @Json(name = "payment_base_account_id")
    val paymentBaseAccountId: Int? = null
)
