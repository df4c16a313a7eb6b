/*
 * Holds one month's convenience-store payment listing as read from JSON.
 */
package com.jaltavia.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The Json names are the wire keys; since no property is nullable or defaulted, each key must be
 * present and non-null when read.
 */
@JsonClass(generateAdapter = true)
data class MonthlyCvsPaymentList(
@Json(name = "bill_month") val billMonth: String,
@Json(name = "monthly_cvs_payments") val monthlyCvsPayments: kotlin.collections.List<CvsPaymentItem>,
@Json(name = "bill_amount_total") val billAmountTotal: Int,
@Json(name = "other_amounts") val otherAmounts: kotlin.collections.List<OtherAmount>,
@Json(name = "cvs_settlement_fees") val cvsSettlementFees: Int,
@Json(name = "bill_amount") val billAmount: Int,
@Json(name = "cvs_payment_deadline") val cvsPaymentDeadline: String,
@Json(name = "is_confirming_payment") val isConfirmingPayment: Boolean
)
