/*
 * Converts the payment-method detail response into the change-payment screen model: an ordered
 * pair of method cards plus a status for convenience-store payment and for bank transfer. The
 * bank-transfer status depends on both the bank-transfer entry and the account transfer request
 * status, so that one response field feeds two outputs.
 */
package app.billing.mapper

import bnpl.changepayment.ChangePaymentViewData

import com.jaltavia.api.models.AccountTransferRequestStatus
import com.jaltavia.api.models.PaymentMethodDetail200Response
import com.jaltavia.api.models.PaymentMethodDetailBankTransfer
import com.jaltavia.api.models.PaymentMethodDetailCvsPayment

fun PaymentMethodDetail200Response.toPaymentMethodDetails(): ChangePaymentViewData =
    ChangePaymentViewData(
        cardTypes = toAvailableMethods(),
        cvsPaymentInfo = this.cvsPayment.toCvsPaymentDetail(),
        bankTransferPaymentInfo = this.bankTransfer.toBankTransferDetail(this.accountTransferRequestStatus),
        accountTransferRequestStatus = this.accountTransferRequestStatus.toTransferStatus()
    )

// The method currently in use comes first.
private fun PaymentMethodDetail200Response.toAvailableMethods(): List<ChangePaymentViewData.CardType> =
    when {
        // When both methods are in use, the CVS branch wins because it is checked first. When
        // neither is, error throws IllegalStateException and the whole mapping fails.
        this.cvsPayment.isUse -> listOf(
            ChangePaymentViewData.CardType.CVS,
            ChangePaymentViewData.CardType.BANK_TRANSFER
        )

        this.bankTransfer.isUse -> listOf(
            ChangePaymentViewData.CardType.BANK_TRANSFER,
            ChangePaymentViewData.CardType.CVS
        )

        else -> error("cvsPayment and bankTransfer is not use")
    }

private fun PaymentMethodDetailCvsPayment.toCvsPaymentDetail(): ChangePaymentViewData.CvsPaymentInfo2 =
    ChangePaymentViewData.CvsPaymentInfo2(
        status = if (this.isUse) {
            ChangePaymentViewData.PaymentMethodStatus.USED
        } else {
            ChangePaymentViewData.PaymentMethodStatus.NOT_USED
        },
        commissionAmount = this.fees,
        paymentMonth = this.paymentMonth,
        startDate = this.startDate,
        deadlineDate = this.deadline,
    )

/**
 * USED needs both isUse and REGISTERED. APPLYING gives REQUESTED even when isUse is true. Any
 * other combination, for example isUse with FAILED, gives NOT_USED.
 */
private fun PaymentMethodDetailBankTransfer.toBankTransferDetail(
    accountTransferRequestStatus: AccountTransferRequestStatus
): ChangePaymentViewData.BankTransferPaymentInfo2 =
    ChangePaymentViewData.BankTransferPaymentInfo2(
        status = when {
            this.isUse && accountTransferRequestStatus == AccountTransferRequestStatus.REGISTERED -> ChangePaymentViewData.PaymentMethodStatus.USED
            accountTransferRequestStatus == AccountTransferRequestStatus.APPLYING -> ChangePaymentViewData.PaymentMethodStatus.REQUESTED
            else -> ChangePaymentViewData.PaymentMethodStatus.NOT_USED
        },
        commissionAmount = this.fees,
        debitMonth = this.debitMonth,
        debitDate = this.debitDate,
        hasBankInfo = this.bankInfo != null,
        bankName = this.bankInfo?.bankName,
        bankBranchName = this.bankInfo?.branchName,
    )

/**
 * The same one-to-one case mapping as the billing mapper uses, but into this screen's own enum.
 */
private fun AccountTransferRequestStatus.toTransferStatus(): ChangePaymentViewData.AccountTransferRequestStatus2 =
    when (this) {
        AccountTransferRequestStatus.UNAPPLIED -> ChangePaymentViewData.AccountTransferRequestStatus2.UNAPPLIED
        AccountTransferRequestStatus.APPLYING -> ChangePaymentViewData.AccountTransferRequestStatus2.APPLYING
        AccountTransferRequestStatus.REGISTERED -> ChangePaymentViewData.AccountTransferRequestStatus2.REGISTERED
        AccountTransferRequestStatus.FAILED -> ChangePaymentViewData.AccountTransferRequestStatus2.FAILED
        AccountTransferRequestStatus.UNKNOWN_DEFAULT_OPEN_API -> ChangePaymentViewData.AccountTransferRequestStatus2.UNKNOWN
    }
