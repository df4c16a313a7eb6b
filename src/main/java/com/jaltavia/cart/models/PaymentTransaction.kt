/*
 * Describes one payment record as a Moshi-mapped data class whose snake_case JSON keys are bound
 * to nullable properties, so bank transfer, convenience-store (cvs) and bnpl details can all sit
 * in one shape. The generated adapter in this package builds it from JSON or writes it back,
 * leaning on the default null for every property a payload leaves out.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true makes Moshi use a generated PaymentTransactionJsonAdapter instead of
 * reflection, and because every constructor parameter has a default, a JSON object with any subset
 * of keys, even an empty one, still yields an instance.
 */
@JsonClass(generateAdapter = true)
data class PaymentTransaction(
    @Json(name = "payment_method_type")
    val paymentMethodType: PaymentMethodType? = null,
    @Json(name = "bank_name")
    val bankName: String? = null,
    @Json(name = "bank_number")
    val bankNumber: String? = null,
    @Json(name = "branch_name")
    val branchName: String? = null,
    @Json(name = "branch_number")
    val branchNumber: String? = null,
    @Json(name = "account_type")
    val accountType: String? = null,
    @Json(name = "account_type_name")
    val accountTypeName: String? = null,
    @Json(name = "account_number")
    val accountNumber: String? = null,
    @Json(name = "account_name")
    val accountName: String? = null,
    @Json(name = "transfer_code")
    val transferCode: String? = null,
    @Json(name = "payment_due_date")
    val paymentDueDate: String? = null,
    @Json(name = "sales")
    val sales: Int? = null,
    @Json(name = "payment_fee")
    val paymentFee: Int? = null,
    @Json(name = "cvs_payment_reservation_number")
    val cvsPaymentReservationNumber: String? = null,
    @Json(name = "cvs_payment_customer_number")
    val cvsPaymentCustomerNumber: String? = null,
    @Json(name = "cvs_payment_received_agency")
    val cvsPaymentReceivedAgency: String? = null,
    @Json(name = "cvs_payment_confirm_number")
    val cvsPaymentConfirmNumber: String? = null,
    @Json(name = "bnpl_is_applied_bank_transfer")
    val bnplIsAppliedBankTransfer: Boolean? = null
) {
    @JsonClass(generateAdapter = false)
    enum class PaymentMethodType(private val value: String) {
        @Json(name = "creditcard")
        CREDITCARD("creditcard"),
        @Json(name = "atobarai")
        ATOBARAI("atobarai"),
        @Json(name = "bnpl")
        BNPL("bnpl"),
        @Json(name = "base_bt")
        BASE_BT("base_bt"),
        @Json(name = "cvs")
        CVS("cvs"),
        @Json(name = "carrier_01")
        CARRIER_01("carrier_01"),
        @Json(name = "carrier_02")
        CARRIER_02("carrier_02"),
        @Json(name = "carrier_03")
        CARRIER_03("carrier_03"),
        @Json(name = "paypal")
        PAYPAL("paypal"),
        @Json(name = "amazon_pay")
        AMAZON_PAY("amazon_pay"),
        @Json(name = "cod")
        COD("cod"),
        @Json(name = "unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }
}
