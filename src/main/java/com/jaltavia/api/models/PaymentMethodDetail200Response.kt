/*
 * Decoded payment method details: required cvs_payment and bank_transfer sections and account
 * transfer request status, plus an optional integer status that defaults to null.
 */
package com.jaltavia.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentMethodDetail200Response(

    @Json(name = "cvs_payment")
    val cvsPayment: PaymentMethodDetailCvsPayment,

    @Json(name = "bank_transfer")
    val bankTransfer: PaymentMethodDetailBankTransfer,

    @Json(name = "account_transfer_request_status")
    val accountTransferRequestStatus: AccountTransferRequestStatus,

    @Json(name = "status")
    val status: kotlin.Int? = null

)
