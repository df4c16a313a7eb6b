/*
 * Moshi model for one month's billing record, decoded by a generated adapter that maps each
 * snake_case JSON key to its property through the @Json names. The first six properties are
 * required, while the payment-info, failure-info, payment date and total fields are nullable and
 * default to null, so a payload may omit them. The nested Status enum gives the billing state for
 * the month.
 */
package com.jaltavia.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 月ごとの決済情報
 *
 * @property status 決済ステータス
 *
 */
@JsonClass(generateAdapter = true)
data class MonthlyBilling(
    @Json(name = "bill_month")
    val billMonth: String,
    @Json(name = "confirm_date")
    val confirmDate: String,
    @Json(name = "payment_method")
    val paymentMethod: PaymentMethod,
    @Json(name = "status")
    val status: Status,
    @Json(name = "is_arrears")
    val isArrears: Boolean,
    @Json(name = "account_transfer_request_status")
    val accountTransferRequestStatus: AccountTransferRequestStatus,
    @Json(name = "cvs_payment_info")
    val cvsPaymentInfo: CvsPaymentInfo? = null,
    @Json(name = "bank_transfer_payment_info")
    val bankTransferPaymentInfo: BankTransferPaymentInfo? = null,
    @Json(name = "bank_transfer_failure_info")
    val bankTransferFailureInfo: BankTransferFailureInfo? = null,
    @Json(name = "payment_date")
    val paymentDate: String? = null,
    @Json(name = "bill_amount_total")
    val billAmountTotal: Int? = null,
) {
    @Suppress("unused")
    @JsonClass(generateAdapter = false)
    enum class Status(val value: String) {
        // 取引なし
        @Json(name = "no_transactions")
        NO_TRANSACTIONS("no_transactions"),

        // 未確定ステータス
        @Json(name = "dispatched_orders")
        DISPATCHED_ORDERS("dispatched_orders"),

        // 確定ステータス
        // 確定済み
        @Json(name = "claim_confirmed")
        CLAIM_CONFIRMED("claim_confirmed"),

        // 決済ステータス
        // 手続き中
        @Json(name = "confirming_payment")
        CONFIRMING_PAYMENT("confirming_payment"),
        // 入金確認済み
        @Json(name = "payment_confirmed")
        PAYMENT_CONFIRMED("payment_confirmed"),

        /**
         * Decoded only when the payload carries exactly this string, like every other constant.
         */
        @Json(name = "unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");
    }
}
