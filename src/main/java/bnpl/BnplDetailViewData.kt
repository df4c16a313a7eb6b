/*
 * Holds one billing month's deferred-payment detail for a card. It derives the card's texts,
 * string resources, colours and fee from the status, payment method, arrears flag and the nullable
 * nested payment info. Every derived value is a getter, recomputed on each read, so nothing is
 * cached. Public getters branch on paymentMethod first and then call private helpers such as
 * statusText, displayDate and fees, which branch on isArrears and then status. Wherever isArrears
 * is true, it overrides status in colours, labels and which info supplies dates and fees.
 */
package bnpl

import androidx.compose.ui.graphics.Color
import `in`.thebase.base.bnpl.R
import java.time.YearMonth

/**
 * The three nullable info objects are read only on the matching method's branches. A null info
 * yields an empty string or a zero fee rather than failing.
 */
data class BnplDetailViewData(
    val isArrears: Boolean,
    val billMonth: YearMonth,
    val confirmDate: String,
    val paymentMethod: PaymentMethod,
    val status: BnplStatus,
    val cvsPaymentInfo: CvsPaymentInfo?,
    val bankTransferPaymentInfo: BankTransferPaymentInfo?,
    val bankTransferFailureInfo: BankTransferFailureInfo?,
    val paymentDate: String?,
    // 利用総額
    val billAmountTotal: String?,
    // 請求明細
    val orderBills: List<OrderBillViewData>,
    // 口座振替に関連するリクエストのステータス
    val accountTransferRequestStatus: AccountTransferRequestStatus
    ) {
    enum class BnplStatus(val value: String) {
        // ご利用なし
        NO_TRANSACTIONS("no_transactions"),

        // 商品発送済み（未確定）
        DISPATCHED_ORDERS("dispatched_orders"),

        // ご利用確定
        CLAIM_CONFIRMED("claim_confirmed"),

        // 決済確認中
        CONFIRMING_PAYMENT("confirming_payment"),

        // 入金/支払い済み
        PAYMENT_CONFIRMED("payment_confirmed"),

        // 不明
        UNKNOWN("unknown")
    }

    enum class PaymentMethod(val value: String) {
        // コンビニ支払い
        CVS_PAYMENT("cvs_payment"),

        // 銀行振込
        BANK_TRANSFER("bank_transfer"),

        // 不明
        UNKNOWN("unknown")
    }

    // The billing mapper names these nested types with a 2, apart from the API models it imports.
    typealias CvsPaymentInfo2 = CvsPaymentInfo
    typealias BankTransferPaymentInfo2 = BankTransferPaymentInfo
    typealias BankTransferFailureInfo2 = BankTransferFailureInfo
    typealias PaymentMethod2 = PaymentMethod
    typealias AccountTransferRequestStatus2 = AccountTransferRequestStatus

    // CVS_PAYMENT
    data class CvsPaymentInfo(
        val cvsPaymentStartDate: String?,
        val cvsPaymentDeadline: String?,
        val fees: Int,
    )

    // BANK_TRANSFER
    data class BankTransferPaymentInfo(
        val bankTransferDate: String,
        val fees: Int
    )

    /**
     * Has the same shape as BankTransferPaymentInfo. dateText and fees read this one instead of it
     * whenever isArrears is true.
     */
    data class BankTransferFailureInfo(
        val bankTransferDate: String,
        val fees: Int
    )

    enum class AccountTransferRequestStatus(val value: String) {
        // 未申し込み
        UNAPPLIED("unapplied"),
        // 申し込み済み（反映中）
        APPLYING("applying"),
        // 申し込み済み（反映済み）
        REGISTERED("registered"),
        // 申し込み失敗
        FAILED("failed"),
        // 不明
        UNKNOWN("unknown")
    }

    // 支払い済みステータスの支払い送形態がコンビニか
    val isPaymentConfirmedWithCvsInfo: Boolean
        get() = status == BnplStatus.PAYMENT_CONFIRMED && cvsPaymentInfo != null

    // 待ち受け or 未確定のステータス
    val isConfirmingPayment: Boolean
        get() = status == BnplStatus.CONFIRMING_PAYMENT
    /**
     * Combined with isNoTransactions in isEligibleForBankTransferNotice, so the notice is limited
     * to months with no confirmed claim yet.
     */
    val isDispatchedOrders: Boolean
        get() = status == BnplStatus.DISPATCHED_ORDERS

    // 未利用
    val isNoTransactions: Boolean
        get() = status == BnplStatus
            .NO_TRANSACTIONS
    // 支払い済み
    val isPaymentConfirmed: Boolean
        get() = status == BnplStatus
            .PAYMENT_CONFIRMED

    // 口座振替申し込みステータス
    val isApplying: Boolean
        get() = accountTransferRequestStatus == AccountTransferRequestStatus.APPLYING
    /**
     * These request-status flags feed isUnappliedOrFailed and isEligibleForBankTransferNotice.
     */
    val isFailed: Boolean
        get() = accountTransferRequestStatus == AccountTransferRequestStatus.FAILED
    val isRegistered: Boolean
        get() = accountTransferRequestStatus == AccountTransferRequestStatus.REGISTERED
    val isUnapplied: Boolean
        get() = accountTransferRequestStatus == AccountTransferRequestStatus.UNAPPLIED

    // カード下のテキスト内容
    val paymentMethodText: String
        get() = when (paymentMethod) {
            // For convenience-store payment the text depends on status: a start–deadline range,
            // the deadline alone, or the paid date.
            PaymentMethod.CVS_PAYMENT -> statusText

            // For bank transfer the text is the paid date for a CVS-settled confirmed month,
            // otherwise the transfer or failure date.
            PaymentMethod.BANK_TRANSFER -> displayDate

            else -> ""
        }

    // カード下のテキストのラベル部分
    val paymentMethodLabelRes: Int
        get() = when (paymentMethod) {
            // Pairs with the CVS text branch, so label and text must stay in step when either
            // changes.
            PaymentMethod.CVS_PAYMENT -> deadlineLabelRes

            PaymentMethod.BANK_TRANSFER -> dateLabelRes

            else -> R.string.bnpl_detail_text_dead_line
        }

    // カードタイトルの表記ゆれ
    val paymentMethodTitleRes: Int?
        get() = when (paymentMethod
            ) {
            // Only this getter returns null for UNKNOWN. The label getter falls back to the
            // deadline string and the text getter to an empty string.
            PaymentMethod.CVS_PAYMENT -> R.string.bnpl_detail_text_payment_cvs
            PaymentMethod.BANK_TRANSFER -> if (isPaymentConfirmedWithCvsInfo) {
                // 確定済み かつ cvsなら コンビニにする
                R.string.bnpl_detail_text_payment_cvs
            } else {
                // それ以外なら 銀行振込にする
                R.string.bnpl_detail_text_payment_bank_transfer
            }

            else -> null
        }

    /**
     * Used by hasBankTransferError and the notice check, as well as callers.
     */
    val isBankTransfer: Boolean
        get() = paymentMethod == PaymentMethod.BANK_TRANSFER

    // CVS Payment かを判定する
    val isCvsPayment: Boolean
        get() = paymentMethod == PaymentMethod.CVS_PAYMENT

    // インナーカードの背景色
    val accountTransferBackgroundColor: Color
        get() = if (isArrears) {
            // Arrears takes precedence over every status. An overdue month gets this background
            // and the matching text colour below, whatever its status.
            Color(0xFFFA5171)
        } else {
            // PAYMENT_CONFIRMED and NO_TRANSACTIONS share colours here and in the text colour.
            // UNKNOWN falls to the else branch.
            when (status) {
                BnplStatus.DISPATCHED_ORDERS -> Color(0xFFCEEFEB)
                BnplStatus.CLAIM_CONFIRMED -> Color(0xFF00B8C3)
                BnplStatus.CONFIRMING_PAYMENT -> Color(0xFFFFF3F3)
                BnplStatus.PAYMENT_CONFIRMED -> Color(0xFFEDF0F0)
                BnplStatus.NO_TRANSACTIONS -> Color(0xFFEDF0F0)
                else -> Color(0xFFFFFFFF)
            }
        }
    // インナーカードのテキストカラー
    val accountTransferTextColor: Color
        get() = if (isArrears) {
            Color(0xFFFFFFFF)
        } else {
            when (status) {
                BnplStatus.DISPATCHED_ORDERS -> Color(0xFF00B8C3)
                BnplStatus.CLAIM_CONFIRMED -> Color(0xFFFFFFFF)
                BnplStatus.CONFIRMING_PAYMENT -> Color(0xFFFA5171)
                BnplStatus.PAYMENT_CONFIRMED -> Color(0xFF8C95A3)
                BnplStatus.NO_TRANSACTIONS -> Color(0xFF8C95A3)
                else -> Color(0xFFC2C8D2)
            }
        }

    // ステータス 文言
    val statusLabelRes: Int
        get() = if (isArrears) {
            // An overdue month shows the same label as UNKNOWN's fallback.
            R.string.bnpl_detail_text_waiting_for_payment
        } else {
            when (status) {
                BnplStatus.DISPATCHED_ORDERS -> R.string.bnpl_detail_text_unconfirmed
                BnplStatus.CLAIM_CONFIRMED -> R.string.bnpl_detail_text_confirmed
                BnplStatus.CONFIRMING_PAYMENT -> R.string.bnpl_detail_text_confirmation
                BnplStatus.PAYMENT_CONFIRMED -> R.string.bnpl_detail_text_paid
                BnplStatus.NO_TRANSACTIONS -> R.string.bnpl_detail_text_no_use
                else -> R.string.bnpl_detail_text_waiting_for_payment
            }
        }
    // 未登録 or 登録失敗
    val isUnappliedOrFailed: Boolean
        get() = isUnapplied || isFailed

    /**
     * Example: bank transfer, PAYMENT_CONFIRMED, cvsPaymentInfo.fees 330 gives 330. The same month
     * with status CLAIM_CONFIRMED, overdue and failure fees 200 gives 200.
     */
    val totalFees: Int
        // 手数料
        get() = when (paymentMethod) {
            PaymentMethod.CVS_PAYMENT -> cvsFees

            // This check runs before the arrears check in fees, so a month settled at a store
            // reports the store fee even when overdue.
            PaymentMethod.BANK_TRANSFER -> if (isPaymentConfirmedWithCvsInfo) {
                cvsFees
            } else {
                fees
            }

            else -> 0
        }

    val isClaimConfirmed: Boolean
        get() = status == BnplStatus
            .CLAIM_CONFIRMED

    // 口座振替ができず未払いのまま
    fun hasBankTransferError(): Boolean = isArrears && isBankTransfer

    /**
     * thisMonth -> 今月の場合true
     * */
    fun isEligibleForBankTransferNotice(thisMonth: Boolean): Boolean {
        // Example: this month, bank transfer, REGISTERED, DISPATCHED_ORDERS gives true. Change the
        // status to CLAIM_CONFIRMED, or thisMonth to false, and it gives false.
        return thisMonth && isBankTransfer && isRegistered && (isNoTransactions || isDispatchedOrders)
    }

    // 日付
    private val dateText: String
        // 日付
        get() = if (isPaymentConfirmedWithCvsInfo) {
            // The branch order sets precedence: a confirmed CVS settlement beats arrears, which
            // beats the normal transfer date. A missing info object gives "".
            paymentDate.orEmpty()
        } else if (isArrears) {
            // bankTransferFailureInfo を表示する
            bankTransferFailureInfo?.bankTransferDate ?: ""
        } else {
            // bankTransferPaymentInfo を表示する
            bankTransferPaymentInfo?.bankTransferDate ?: ""
        }

    /**
     * Yields paymentDate for a CVS-settled confirmed month, otherwise whatever dateText picks.
     */
    private val displayDate: String
        get() = if (isPaymentConfirmedWithCvsInfo) {
            paymentDate.orEmpty()
        } else {
            dateText
        }

    private val dateLabelRes: Int
        get() = if (isPaymentConfirmedWithCvsInfo) {
            // コンビニで支払い済みの場合
            R.string.bnpl_detail_text_payment_date
        } else {
            // Applies to both normal and overdue transfers, matching dateText's non-CVS branches.
            R.string.bnpl_detail_text_debit_date
        }

    /**
     * Empty when either cvsPaymentInfo or its deadline is null.
     */
    private val cvsDeadline: String
        // CVS PayMent が選択されている時の期日
        get() = cvsPaymentInfo?.cvsPaymentDeadline.orEmpty()

    /**
     * The fee source follows the same arrears split as dateText, and a missing info counts as 0.
     */
    private val fees: Int
        get() = if (isArrears) {
            bankTransferFailureInfo?.fees ?: 0
        } else {
            bankTransferPaymentInfo?.fees ?: 0
        }

    private val cvsFees: Int
        get() = cvsPaymentInfo?.fees ?: 0

    // コンビニ支払い額の支払い開始日～期日
    private val cvsPeriodText: String
        get() = if (cvsPaymentInfo == null) {
            ""
        } else {
            "${cvsPaymentInfo.cvsPaymentStartDate} - ${cvsPaymentInfo.cvsPaymentDeadline}"
        }

    /**
     * Example, not overdue: DISPATCHED_ORDERS shows only the deadline, CLAIM_CONFIRMED shows
     * "start - deadline", and NO_TRANSACTIONS or UNKNOWN show "". An overdue month always shows
     * the range.
     */
    private val statusText: String
        get() = if (isArrears) {
            cvsPeriodText
        } else {
            when (status) {
                BnplStatus.CLAIM_CONFIRMED -> cvsPeriodText
                BnplStatus.CONFIRMING_PAYMENT -> cvsPeriodText
                BnplStatus.PAYMENT_CONFIRMED -> paymentDate.orEmpty()
                BnplStatus.DISPATCHED_ORDERS -> cvsDeadline
                else -> ""
            }
        }

    /**
     * Only a non-overdue PAYMENT_CONFIRMED gets the payment-date label. That matches statusText
     * returning paymentDate in exactly that case.
     */
    private val deadlineLabelRes: Int
        get() = if (isArrears) {
            R.string.bnpl_detail_text_dead_line
        } else when (status) {
            BnplStatus.PAYMENT_CONFIRMED -> R.string.bnpl_detail_text_payment_date
            else -> R.string.bnpl_detail_text_dead_line
        }

}
