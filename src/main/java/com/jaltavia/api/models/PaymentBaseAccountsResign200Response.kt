/*
 * Holds optional status and result values, each defaulting to null when omitted.
 */
package com.jaltavia.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentBaseAccountsResign200Response (

    @Json(name = "status")
    val status: Int? = null,

    @Json(name = "result")
    val result: Boolean? = null

)
