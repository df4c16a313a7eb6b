/*
 * Holds the fields of a resign request for a payment session, each mapped to a snake_case JSON
 * key, with its Moshi adapter produced by code generation.
 */
package com.jaltavia.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only the last two properties may be null, and they default to null, so JSON without those keys
 * still parses; every other property is required.
 */
@JsonClass(generateAdapter = true)
data class PaymentBaseAccountsResignRequest(
        @Json(name = "pay_session_id")
        val paySessionId: String,
        @Json(name = "unique_key")
        val uniqueKey: String,
        @Json(name = "b_os_type")
        val bOsType: String,
        @Json(name = "b_os_version")
        val bOsVersion: String,
        @Json(name = "b_app_version")
        val bAppVersion: String,
        @Json(name = "b_app_version_code")
        val bAppVersionCode: Int,
        @Json(name = "b_timestamp")
        val bTimestamp: String,
        @Json(name = "agree")
        val agree: String,
        @Json(name = "b_pay_session_id")
        val bPaySessionId: String? = null,
        @Json(name = "b_unique_key")
        val bUniqueKey: String? = null
)
