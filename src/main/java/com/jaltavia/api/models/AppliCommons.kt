/*
 * Declares a Moshi-serializable data class with snake_case JSON keys. The five b_ fields are
 * required; the four session and key fields are nullable and default to null when absent. Unlike
 * AppUsersLoginRequest, it has no inherit_code.
 */
package com.jaltavia.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppliCommons(
    @Json(name = "b_os_type") val bOsType: String,
    @Json(name = "b_os_version") val bOsVersion: String,
    @Json(name = "b_app_version") val bAppVersion: String,
    @Json(name = "b_app_version_code") val bAppVersionCode: Int,
    @Json(name = "b_timestamp") val bTimestamp: String,
    @Json(name = "pay_session_id")val paySessionId: String? = null,
    @Json(name = "unique_key") val uniqueKey: String? = null,
    @Json(name = "b_pay_session_id") val bPaySessionId: String? = null,
    @Json(name = "b_unique_key") val bUniqueKey: String? = null,
)
