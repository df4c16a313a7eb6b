/*
 * Response body pairing one MonthlyBilling with its list of details; status and bnpl_usage may be
 * absent and then default to null.
 */
package com.jaltavia.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MonthlyBillingDetails200Response(
    @Json(name = "monthly_billing")
    val monthlyBilling: MonthlyBilling,
    @Json(name = "monthly_billing_details")
    val monthlyBillingDetails: List<MonthlyBillingDetail>,
    @Json(name = "status")
    val status: Int? = null,
    @Json(name = "bnpl_usage")
    val bnplUsage: BnplUsage? = null,
)
