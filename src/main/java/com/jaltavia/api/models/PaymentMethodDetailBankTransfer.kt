package com.jaltavia.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @param isUse 口座振替の利用可否 (true / false)
 * @param debitMonth 利用可能月
 * @param debitDate 利用可能日
 * @param fees 口座振替手数料
 */
@JsonClass(generateAdapter = true)
data class PaymentMethodDetailBankTransfer(

    /* 口座振替の利用可否 (true / false) */
    @Json(name = "is_use")
    val isUse: kotlin.Boolean,

    /* 利用可能月 */
    @Json(name = "debit_month")
    val debitMonth: kotlin.String,

    /* 利用可能日 */
    @Json(name = "debit_date")
    val debitDate: kotlin.String,

    /* 口座振替手数料 */
    @Json(name = "fees")
    val fees: kotlin.Int,

    @Json(name = "bank_info")
    val bankInfo: BankInfo? = null

)
