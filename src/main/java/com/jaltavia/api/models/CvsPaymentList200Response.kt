/*
 * Response body holding a required cvs_list object and an optional integer status, which defaults
 * to null.
 */
package com.jaltavia.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CvsPaymentList200Response (

    @Json(name = "cvs_list")
    val cvsList: MonthlyCvsPaymentList,

    @Json(name = "status")
    val status: kotlin.Int? = null

)
