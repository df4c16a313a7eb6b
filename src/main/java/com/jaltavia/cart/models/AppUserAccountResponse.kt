/*
 * Models a response body that holds an optional app user account, which is null when absent.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppUserAccountResponse(
    @Json(name = "app_user_account")
    val appUserAccount: AppUserAccount? = null
)
