/*
 * Holds the state for changing the payment method: which card types apply, the details for the CVS
 * and bank transfer methods, and the state of the account transfer request. Both detail types
 * share PaymentMethodStatus, so each method reports on its own whether it is used, not used or
 * requested.
 */
package bnpl.changepayment

/**
 * Carries both payment infos whichever card types cardTypes lists.
 */
data class ChangePaymentViewData(
    val cardTypes: List<CardType>,
    val cvsPaymentInfo: CVSPaymentInfo,
    val bankTransferPaymentInfo: BankTransferPaymentInfo,
    val accountTransferRequestStatus: AccountTransferRequestStatus
) {
    // The mapper and the preview samples name these nested types with a 2.
    typealias CvsPaymentInfo2 = CVSPaymentInfo
    typealias BankTransferPaymentInfo2 = BankTransferPaymentInfo
    typealias AccountTransferRequestStatus2 = AccountTransferRequestStatus

    enum class CardType {
        CVS,
        BANK_TRANSFER
    }

    enum class PaymentMethodStatus {
        USED,
        NOT_USED,
        REQUESTED
    }

    enum class AccountTransferRequestStatus {
        UNAPPLIED,
        APPLYING,
        REGISTERED,
        FAILED,
        UNKNOWN
    }

    data class CVSPaymentInfo(
        val status: PaymentMethodStatus,
        val commissionAmount: Int,
        val paymentMonth: String,
        val startDate: String,
        val deadlineDate: String
    )

    /**
     * bankName and bankBranchName are nullable, and hasBankInfo is a separate flag; nothing in
     * this class keeps the flag and the names consistent.
     */
    data class BankTransferPaymentInfo(
        val status: PaymentMethodStatus,
        val commissionAmount: Int,
        val debitMonth: String,
        val debitDate: String,
        val hasBankInfo: Boolean,
        val bankName: String?,
        val bankBranchName: String?
    )
}
