/*
 * Request body with optional "ekyc_user" and "fraudbuster" fields, both defaulting to null.
 */
package com.jaltavia.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateInstallmentUserRequest(
    /* eKYCユーザー情報 */
    @Json(name = "ekyc_user")
    val ekycUser: EkycUser? = null,
    @Json(name = "fraudbuster")
    val fraudbuster: String? = null,
)
