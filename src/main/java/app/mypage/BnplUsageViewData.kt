/*
 * Holds the view state for the BNPL usage section: flags for the whole section, plus billings and
 * arrears listed per month. Each Billing turns its payment method, status and arrears flag into a
 * string resource and two Compose colors through computed properties, so the UI reads its display
 * choices from this data. All three status properties check isArrears before looking at status, so
 * a billing in arrears ignores its status entirely. The nested enums hold the raw string values
 * listed in their KDoc.
 */
package app.mypage

import androidx.compose.ui.graphics.Color
import `in`.thebase.base.others.R
import java.time.YearMonth

/**
 * BNPL利用情報
 */
data class BnplUsageViewData(
	val usingBnpl: Boolean,
	val billings: List<Billing>,
	val arrears: List<MonthlyArrears>,
	val isUnknownPaymentMethod: Boolean,
	val indexBnplFirstView: Int,
	val isBankTransferPaymentError: Boolean,
	val isBankTransferRequestError: Boolean
) {
	/**
	 * 支払い方法
	 * @property value 文字列値
	 * - cvs_payment(コンビニ決済)
	 * - bank_transfer(口座振替)
	 * - unknown(不明)
	 */
	enum class PaymentMethod(private val value: String) {
		CVS_PAYMENT(value = "cvs_payment"),
		BANK_TRANSFER(value = "bank_transfer"),
		UNKNOWN(value = "unknown");
	}

	/**
	 * ステータス
	 * @param value 文字列値
	 * - no_transactions(決済なし)
	 * - dispatched_orders(発送済)
	 * - claim_confirmed(請求確定)
	 * - confirming_payment(入金確認中)
	 * - payment_confirmed(決済済)
	 * - unknown(不明)
	 */
	enum class BillingStatus(val value: String) {
		NO_TRANSACTIONS(value = "no_transactions"),
		DISPATCHED_ORDERS(value = "dispatched_orders"),
		CLAIM_CONFIRMED(value = "claim_confirmed"),
		CONFIRMING_PAYMENT(value = "confirming_payment"),
		PAYMENT_CONFIRMED(value = "payment_confirmed"),
		UNKNOWN(value = "unknown")
	}

	/**
	 * 決算月ごとの請求
	 * @property billMonth 決算月
	 * @property paymentMethod 決済方法
	 * @property status ステータス
	 */
	data class Billing(
		val billMonth: YearMonth,
		val paymentMethod: PaymentMethod,
		val status: BillingStatus,
		val isArrears: Boolean,
		val cvsPaymentInfo: CvsPaymentInfo?,
		val bankTransferPaymentInfo: BankTransferPaymentInfo?,
		val paymentDate: String?,
		val billAmountTotal: Int?,
		val accountTransferRequestStatus: TransferRequestStatus,
		val isCvsConfirmingPayment: Boolean,
		val isBankTransferConfirmingPayment: Boolean
	) {
		/**
		 * True when either the convenience-store flag or the bank-transfer confirming flag is set;
		 * the status field is not consulted here.
		 */
		val isConfirmingPayment: Boolean
			get() = isCvsConfirmingPayment || isBankTransferConfirmingPayment

		/**
		 * Only a bank transfer that is not in arrears uses the bank-transfer payment date label.
		 * For example, BANK_TRANSFER with isArrears=true falls back to the generic due-date text,
		 * the same as CVS_PAYMENT and UNKNOWN.
		 */
		val paymentDueDateTextRes: Int
			get() = when(paymentMethod) {
				PaymentMethod.CVS_PAYMENT -> R.string.my_page_text_payment_due_date
				PaymentMethod.BANK_TRANSFER -> if (isArrears) R.string.my_page_text_payment_due_date else R.string.my_page_text_payment_date_bank_transfer
				PaymentMethod.UNKNOWN -> R.string.my_page_text_payment_due_date
			}

		/**
		 * A billing in arrears always shows the waiting-for-payment text, whatever its status;
		 * otherwise the status picks the text.
		 */
		val statusTextRes: Int
			get() = if (isArrears) R.string.my_page_text_waiting_for_payment
			else {
				when(status) {
					BillingStatus.DISPATCHED_ORDERS -> R.string.my_page_text_unconfirmed
					BillingStatus.CLAIM_CONFIRMED -> R.string.my_page_text_confirmed
					BillingStatus.CONFIRMING_PAYMENT -> R.string.my_page_text_confirming_payment
					BillingStatus.PAYMENT_CONFIRMED -> R.string.my_page_text_paid
					BillingStatus.NO_TRANSACTIONS -> R.string.my_page_text_no_transactions
					// UNKNOWN shares the no-transactions text, so an unrecognised status displays
					// as if nothing was billed.
					BillingStatus.UNKNOWN -> R.string.my_page_text_no_transactions
				}
			}

		/**
		 * Follows the same arrears-first rule. DISPATCHED_ORDERS and CLAIM_CONFIRMED share one
		 * color, and PAYMENT_CONFIRMED, NO_TRANSACTIONS and UNKNOWN share another.
		 */
		val statusTextColor: Color
			get() = if (isArrears) Color(4294967295L)
			else {
				when(status) {
					BillingStatus.DISPATCHED_ORDERS -> Color(4278237379L)
					BillingStatus.CLAIM_CONFIRMED -> Color(4278237379L)
					BillingStatus.CONFIRMING_PAYMENT -> Color(4294594929L)
					BillingStatus.PAYMENT_CONFIRMED -> Color(4287403427L)
					BillingStatus.NO_TRANSACTIONS -> Color(4287403427L)
					BillingStatus.UNKNOWN -> Color(4287403427L)
				}
			}

		/**
		 * The arrears background is the same color as the CONFIRMING_PAYMENT text.
		 * PAYMENT_CONFIRMED, NO_TRANSACTIONS and UNKNOWN share one background.
		 */
		val statusBackgroundColor: Color
			get() = if (isArrears) Color(4294594929L)
			else {
				when(status) {
					BillingStatus.DISPATCHED_ORDERS -> Color(4291751915L)
					BillingStatus.CLAIM_CONFIRMED -> Color(4294967295L)
					BillingStatus.CONFIRMING_PAYMENT -> Color(4294964211L)
					BillingStatus.PAYMENT_CONFIRMED -> Color(4293783792L)
					BillingStatus.NO_TRANSACTIONS -> Color(4293783792L)
					BillingStatus.UNKNOWN -> Color(4293783792L)
				}
			}
	}

	/**
	 * Pairs a billing month with its payment method for the arrears list.
	 */
	data class MonthlyArrears(
		val billMonth: YearMonth,
		val paymentMethod: PaymentMethod
	)

	/**
	 * These dates are kept as plain strings and are not parsed, unlike billMonth, which is a
	 * YearMonth.
	 */
	data class CvsPaymentInfo(
		val cvsPaymentStartDate: String,
		val cvsPaymentDeadline: String
	)

	data class BankTransferPaymentInfo(
		val bankTransferDate: String
	)

	/**
	 * 口座振替申込のステータス
	 * @property value rawValue
	 */
	enum class TransferRequestStatus(private val value: String) {
		/** 未申込 */
		UNAPPLIED("unapplied"),
		/** 申込中 */
		APPLYING("applying"),
		/** 登録済み */
		REGISTERED("registered"),
		/** 失敗 */
		FAILED("failed"),
		/** 不明 */
		UNKNOWN("unknown");
	}
}
