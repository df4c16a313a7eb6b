/*
 * Turns the monthly-billing API responses into view data for the billing detail screen and the
 * list of billing months. toBillingDetails assembles the detail from the monthly billing record,
 * each order line and the optional payment-info blocks. It uses private helpers that format dates
 * and copy enum cases one to one. Dates arrive as strings and are parsed here, so one malformed
 * value throws DateTimeParseException out of the whole mapping rather than giving a partial model.
 */
package app.billing.mapper

import bnpl.BnplDetailViewData
import bnpl.MonthlyBillingHeaderViewData
import bnpl.OrderBillViewData

import com.jaltavia.api.models.AccountTransferRequestStatus
import com.jaltavia.api.models.BankTransferFailureInfo
import com.jaltavia.api.models.BankTransferPaymentInfo
import com.jaltavia.api.models.CvsPaymentInfo
import com.jaltavia.api.models.MonthlyBilling
import com.jaltavia.api.models.MonthlyBillingDetail
import com.jaltavia.api.models.MonthlyBillingDetails200Response
import com.jaltavia.api.models.MonthlyBillingHeader
import com.jaltavia.api.models.MonthlyBillingHeaders200Response
import com.jaltavia.api.models.PaymentMethod

import formatter.formatAmount
import formatter.formatDate
import formatter.formatDateTime

import `in`.thebase.base.models.ImageFlux

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.YearMonth
import java.time.format.DateTimeFormatter

fun MonthlyBillingDetails200Response.toBillingDetails(): BnplDetailViewData =
    BnplDetailViewData(
        isArrears = this.monthlyBilling.isArrears,
        billMonth = YearMonth.parse(this.monthlyBilling.billMonth),
        confirmDate = LocalDate.parse(this.monthlyBilling.confirmDate).formatDate(),
        paymentMethod = this.monthlyBilling.paymentMethod.toPaymentMethod(),
        status = this.monthlyBilling.status.toBillingStatus(),
        cvsPaymentInfo = this.monthlyBilling.cvsPaymentInfo?.toCvsPayment(),
        bankTransferPaymentInfo = this.monthlyBilling.bankTransferPaymentInfo?.toBankTransferPayment(),
        bankTransferFailureInfo = this.monthlyBilling.bankTransferFailureInfo?.toBankTransferFailure(),
        paymentDate = this.monthlyBilling.paymentDate?.let { LocalDate.parse(it).formatDate() },
        billAmountTotal = this.monthlyBilling.billAmountTotal?.formatAmount(),
        orderBills = this.monthlyBillingDetails.map { it.toBillingOrderItem() },
        accountTransferRequestStatus = this.monthlyBilling.accountTransferRequestStatus.toAccountTransferStatus()
    )

/**
 * The start date and deadline are each optional and formatted independently, while fees is copied
 * unformatted, as in both bank-transfer helpers.
 */
private fun CvsPaymentInfo.toCvsPayment(): BnplDetailViewData.CvsPaymentInfo2 =
    BnplDetailViewData.CvsPaymentInfo2(
        cvsPaymentStartDate = this.cvsPaymentStartDate?.let { LocalDate.parse(it).formatDate() },
        cvsPaymentDeadline = this.cvsPaymentDeadline?.let { LocalDate.parse(it).formatDate() },
        fees = this.fees
    )

private fun BankTransferPaymentInfo.toBankTransferPayment(): BnplDetailViewData.BankTransferPaymentInfo2 =
    BnplDetailViewData.BankTransferPaymentInfo2(
        bankTransferDate = LocalDate.parse(this.bankTransferDate).formatDate(),
        fees = this.fees
    )

/**
 * Same shape as the payment converter but for the failure record, whose bankTransferDate is
 * required and must be an ISO date.
 */
private fun BankTransferFailureInfo.toBankTransferFailure(): BnplDetailViewData.BankTransferFailureInfo2 =
    BnplDetailViewData.BankTransferFailureInfo2(
        bankTransferDate = LocalDate.parse(this.bankTransferDate).formatDate(),
        fees = this.fees
    )

/**
 * These when expressions are exhaustive, so a new case added to the API enum stops compilation
 * here until it is mapped; the unknown case maps to UNKNOWN.
 */
private fun PaymentMethod.toPaymentMethod(): BnplDetailViewData.PaymentMethod2 =
    when (this) {
        PaymentMethod.CVS_PAYMENT -> BnplDetailViewData.PaymentMethod2.CVS_PAYMENT
        PaymentMethod.BANK_TRANSFER -> BnplDetailViewData.PaymentMethod2.BANK_TRANSFER
        PaymentMethod.UNKNOWN_DEFAULT_OPEN_API -> BnplDetailViewData.PaymentMethod2.UNKNOWN
    }

private fun MonthlyBilling.Status.toBillingStatus(): BnplDetailViewData.BnplStatus =
    when (this) {
        MonthlyBilling.Status.NO_TRANSACTIONS -> BnplDetailViewData.BnplStatus.NO_TRANSACTIONS
        MonthlyBilling.Status.DISPATCHED_ORDERS -> BnplDetailViewData.BnplStatus.DISPATCHED_ORDERS
        MonthlyBilling.Status.CLAIM_CONFIRMED -> BnplDetailViewData.BnplStatus.CLAIM_CONFIRMED
        MonthlyBilling.Status.CONFIRMING_PAYMENT -> BnplDetailViewData.BnplStatus.CONFIRMING_PAYMENT
        MonthlyBilling.Status.PAYMENT_CONFIRMED -> BnplDetailViewData.BnplStatus.PAYMENT_CONFIRMED
        MonthlyBilling.Status.UNKNOWN_DEFAULT_OPEN_API -> BnplDetailViewData.BnplStatus.UNKNOWN
    }

private fun AccountTransferRequestStatus.toAccountTransferStatus(): BnplDetailViewData.AccountTransferRequestStatus2 =
    when (this) {
        AccountTransferRequestStatus.UNAPPLIED -> BnplDetailViewData.AccountTransferRequestStatus2.UNAPPLIED
        AccountTransferRequestStatus.APPLYING -> BnplDetailViewData.AccountTransferRequestStatus2.APPLYING
        AccountTransferRequestStatus.REGISTERED -> BnplDetailViewData.AccountTransferRequestStatus2.REGISTERED
        AccountTransferRequestStatus.FAILED -> BnplDetailViewData.AccountTransferRequestStatus2.FAILED
        AccountTransferRequestStatus.UNKNOWN_DEFAULT_OPEN_API -> BnplDetailViewData.AccountTransferRequestStatus2.UNKNOWN
    }

fun MonthlyBillingDetail.toBillingOrderItem(): OrderBillViewData =
    OrderBillViewData(
        orderUniqueKey = this.orderUniqueKey,
        shopName = this.shopName,
        ordered = LocalDateTime.parse(this.ordered, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
            .formatDateTime(),
        billAmount = this.billAmount.formatAmount(),
        imageUrl = ImageFlux(
            this.imageFluxUrls.host,
            this.imageFluxUrls.path
        ).gridUrlScale
    )

fun MonthlyBillingHeader.toBillingHeader(): MonthlyBillingHeaderViewData =
    MonthlyBillingHeaderViewData(
        billMonth = YearMonth.parse(this.billMonth),
        isArrears = this.isArrears
    )

/**
 * Headers keep the response's order.
 */
fun MonthlyBillingHeaders200Response.toBillingHeaders(): List<MonthlyBillingHeaderViewData> =
    this.billingDetailHeaders.map { it.toBillingHeader() }
