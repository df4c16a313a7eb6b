/*
 * Holds a convenience-store payment's integer fee plus optional start date and deadline strings,
 * each defaulting to null when absent.
 */
package com.jaltavia.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CvsPaymentInfo(

    @Json(name = "fees")
    val fees: Int,

    @Json(name = "cvs_payment_start_date")
    val cvsPaymentStartDate: String? = null,

    @Json(name = "cvs_payment_deadline")
    val cvsPaymentDeadline: String? = null
)
