/*
 * Describes one billing record. The month, payment method, status, arrears flag, total amount and
 * transfer request status are required, while the CVS info, the bank transfer payment and failure
 * details and the payment date default to null when their keys are absent.
 */
package com.jaltavia.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Billing(
        @Json(name = "bill_month") val billMonth: String,
        @Json(name = "payment_method") val paymentMethod: PaymentMethod,
        @Json(name = "status") val status: Status,
        @Json(name = "is_arrears") val isArrears: Boolean,
        @Json(name = "bill_amount_total") val billAmountTotal: Int,
        @Json(name = "account_transfer_request_status") val accountTransferRequestStatus: AccountTransferRequestStatus,
        @Json(name = "cvs_payment_info") val cvsPaymentInfo: CvsPaymentInfo? = null,
        @Json(name = "bank_transfer_payment_info") val bankTransferPaymentInfo: BankTransferPaymentInfo? = null,
        @Json(name = "bank_transfer_failure_info") val bankTransferFailureInfo: BankTransferFailureInfo? = null,
        @Json(name = "payment_date") val paymentDate: String? = null
) {

    @JsonClass(generateAdapter = false)
    enum class Status(val value: String) {
        @Json(name = "no_transactions") NO_TRANSACTIONS("no_transactions"),
        @Json(name = "dispatched_orders") DISPATCHED_ORDERS("dispatched_orders"),
        @Json(name = "claim_confirmed") CLAIM_CONFIRMED("claim_confirmed"),
        @Json(name = "confirming_payment") CONFIRMING_PAYMENT("confirming_payment"),
        @Json(name = "payment_confirmed") PAYMENT_CONFIRMED("payment_confirmed"),
        @Json(name = "unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }
}
