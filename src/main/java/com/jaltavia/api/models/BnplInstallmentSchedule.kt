package com.jaltavia.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * BNPLの分割払いスケジュール
 *
 * @param nth 何回目の支払いか
 * @param isConfirmingPayment 支払い確認中の場合は `true`
 * @param installmentAmount 各分割回の金額
 * @param paymentDate 本回の支払い予定日
 */
@JsonClass(generateAdapter = true)
data class BnplInstallmentSchedule(
    @Json(name = "nth")
    val nth: Int,
    @Json(name = "is_confirming_payment")
    val isConfirmingPayment: Boolean,
    @Json(name = "installment_amount")
    val installmentAmount: Int,
    @Json(name = "payment_date")
    val paymentDate: String? = null
) {

}
