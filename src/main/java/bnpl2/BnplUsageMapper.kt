/*
 * Converts the BNPL usage API response into the view data for the my-page screen. toBnplUsage maps
 * each billing and arrears entry through the private converters below. Those converters turn API
 * enums into view enums, ISO date strings into formatDate text, and month strings into YearMonth.
 * It also derives screen flags from the same lists: unknown payment method, notice type,
 * bank-transfer arrears and failed account transfer. Any malformed date or month string throws
 * from parse and aborts the whole mapping.
 */
package bnpl2

import app.mypage.BnplUsageViewData
import com.jaltavia.api.models.AccountTransferRequestStatus
import com.jaltavia.api.models.BankTransferPaymentInfo
import com.jaltavia.api.models.Billing
import com.jaltavia.api.models.BnplUsage200Response
import com.jaltavia.api.models.CvsPaymentInfo
import com.jaltavia.api.models.MonthlyArrears
import com.jaltavia.api.models.PaymentMethod
import formatter.formatDate
import java.time.LocalDate
import java.time.YearMonth

/**
 * True when at least one billing has dispatched orders and its account transfer request failed. An
 * empty list gives false. This feeds isBankTransferRequestError.
 */
fun List<Billing>.hasFailedAccountTransfer() =
    any {
        it.status == Billing.Status.DISPATCHED_ORDERS &&
                it.accountTransferRequestStatus == AccountTransferRequestStatus.FAILED
    }


/**
 * True if any arrears month is paid by bank transfer. An empty list gives false.
 */
fun List<MonthlyArrears>.hasBankTransferArrears() =
    any { it.paymentMethod == PaymentMethod.BANK_TRANSFER }

/**
 * The when has no else branch, so a new API status will not compile until it is mapped here.
 */
private fun Billing.Status.toBillingStatus(): BnplUsageViewData.BillingStatus {
    return when (this) {
        Billing.Status.NO_TRANSACTIONS -> BnplUsageViewData.BillingStatus.NO_TRANSACTIONS
        Billing.Status.DISPATCHED_ORDERS -> BnplUsageViewData.BillingStatus.DISPATCHED_ORDERS
        Billing.Status.CLAIM_CONFIRMED -> BnplUsageViewData.BillingStatus.CLAIM_CONFIRMED
        Billing.Status.CONFIRMING_PAYMENT -> BnplUsageViewData.BillingStatus.CONFIRMING_PAYMENT
        Billing.Status.PAYMENT_CONFIRMED -> BnplUsageViewData.BillingStatus.PAYMENT_CONFIRMED
        // The API model's catch-all value becomes the view's UNKNOWN.
        Billing.Status.UNKNOWN_DEFAULT_OPEN_API -> BnplUsageViewData.BillingStatus.UNKNOWN
    }
}

private fun PaymentMethod.toPaymentMethod(): BnplUsageViewData.PaymentMethod {
    return when (this) {
        PaymentMethod.CVS_PAYMENT -> BnplUsageViewData.PaymentMethod.CVS_PAYMENT
        PaymentMethod.BANK_TRANSFER -> BnplUsageViewData.PaymentMethod.BANK_TRANSFER
        PaymentMethod.UNKNOWN_DEFAULT_OPEN_API -> BnplUsageViewData.PaymentMethod.UNKNOWN
    }
}

/**
 * Both strings must be ISO yyyy-MM-dd. Otherwise LocalDate.parse throws DateTimeParseException.
 */
private fun CvsPaymentInfo.toCvsPaymentInfo(): BnplUsageViewData.CvsPaymentInfo {
    return BnplUsageViewData.CvsPaymentInfo(
        cvsPaymentStartDate = LocalDate.parse(cvsPaymentStartDate).formatDate(),
        cvsPaymentDeadline = LocalDate.parse(cvsPaymentDeadline).formatDate()
    )
}

private fun BankTransferPaymentInfo.toBankTransferInfo() =
    BnplUsageViewData.BankTransferPaymentInfo(
        bankTransferDate = LocalDate.parse(bankTransferDate).formatDate()
    )

private fun AccountTransferRequestStatus.toAccountTransferStatus(): BnplUsageViewData.TransferRequestStatus {
    return when (this) {
        AccountTransferRequestStatus.UNAPPLIED -> BnplUsageViewData.TransferRequestStatus.UNAPPLIED
        AccountTransferRequestStatus.APPLYING -> BnplUsageViewData.TransferRequestStatus.APPLYING
        AccountTransferRequestStatus.REGISTERED -> BnplUsageViewData.TransferRequestStatus.REGISTERED
        AccountTransferRequestStatus.FAILED -> BnplUsageViewData.TransferRequestStatus.FAILED
        AccountTransferRequestStatus.UNKNOWN_DEFAULT_OPEN_API -> BnplUsageViewData.TransferRequestStatus.UNKNOWN
    }
}

private fun MonthlyArrears.toArrears(): BnplUsageViewData.MonthlyArrears {
    return BnplUsageViewData.MonthlyArrears(
        billMonth = YearMonth.parse(billMonth),
        paymentMethod = paymentMethod.toPaymentMethod()
    )
}

/**
 * The two flags split CONFIRMING_PAYMENT by payment method. Any other status gives both false. An
 * unknown method also leaves both false, even while payment is being confirmed.
 */
private fun Billing.toBilling(): BnplUsageViewData.Billing {
    val isCvsConfirmingPayment =
        status == Billing.Status.CONFIRMING_PAYMENT &&
                paymentMethod == PaymentMethod.CVS_PAYMENT
    val isBankTransferConfirmingPayment =
        status == Billing.Status.CONFIRMING_PAYMENT &&
                paymentMethod == PaymentMethod.BANK_TRANSFER
    // Both payment info blocks are optional, so a null API block stays null in the view data.
    val cvsPaymentInfo2 = cvsPaymentInfo?.toCvsPaymentInfo()
    val bankTransferPaymentInfo2 = bankTransferPaymentInfo?.toBankTransferInfo()

    return BnplUsageViewData.Billing(
        billMonth = YearMonth.parse(billMonth),
        paymentMethod = paymentMethod.toPaymentMethod(),
        status = status.toBillingStatus(),
        isArrears = isArrears,
        cvsPaymentInfo = cvsPaymentInfo2,
        bankTransferPaymentInfo = bankTransferPaymentInfo2,
        paymentDate = paymentDate?.let { LocalDate.parse(it).formatDate() },
        billAmountTotal = billAmountTotal,
        accountTransferRequestStatus = accountTransferRequestStatus.toAccountTransferStatus(),
        isCvsConfirmingPayment = isCvsConfirmingPayment,
        isBankTransferConfirmingPayment = isBankTransferConfirmingPayment
    )
}

/**
 * isUnknownPaymentMethod is true if any billing uses a method other than CVS or bank transfer. In
 * practice that means the UNKNOWN_DEFAULT_OPEN_API value.
 */
internal fun BnplUsage200Response.toBnplUsage() = BnplUsageViewData(
    usingBnpl = bnplUser.usingBnpl,
    billings = billings.toBillingList(),
    arrears = arrears.toArrearsList(),
    isUnknownPaymentMethod = billings.any {
        it.paymentMethod != PaymentMethod.CVS_PAYMENT &&
                it.paymentMethod != PaymentMethod.BANK_TRANSFER
    },
    indexBnplFirstView = billings.getBillingNoticeType(),
    isBankTransferPaymentError = arrears.hasBankTransferArrears(),
    isBankTransferRequestError = billings.hasFailedAccountTransfer()
)

internal fun List<Billing>.toBillingList() = map { it.toBilling() }

internal fun List<MonthlyArrears>.toArrearsList() = map { it.toArrears() }

/**
 * Gives indexBnplFirstView as 0 or 1 from the first two billings. Examples: [PAYMENT_CONFIRMED,
 * NO_TRANSACTIONS] gives 1. [NO_TRANSACTIONS, DISPATCHED_ORDERS] gives 1. [NO_TRANSACTIONS,
 * NO_TRANSACTIONS] gives 0. A one-element list gives 0 even if it is PAYMENT_CONFIRMED.
 */
private fun List<Billing>.getBillingNoticeType(): Int {
    // 要素が2つ未満の場合は0
    if (size < 2) return 0

    // After the size check, firstOrNull and getOrNull(1) cannot return null.
    return when {
        // 先頭が支払い完了、または先頭が取引なしで2件目が取引なしでない場合は1
        firstOrNull()?.status == Billing.Status.PAYMENT_CONFIRMED ||
                (firstOrNull()?.status == Billing.Status.NO_TRANSACTIONS && getOrNull(1)?.status != Billing.Status.NO_TRANSACTIONS) -> 1

        // それ以外は0
        else -> 0
    }
}
