/*
 * Renders PaymentScheduleDebitInfo from the date and amount in viewData.bankTransferPaymentInfo.
 */
package bnpl.changepayment

import androidx.compose.runtime.Composable

class ChangePaymentTitleContent(private val viewData: ChangePaymentViewData) {

    @Composable
    fun Content() {
        // scheduleDate is passed as scheduledAt and amount as amountPayable.
        PaymentScheduleDebitInfo(
            scheduledAt = viewData.bankTransferPaymentInfo.scheduleDate,
            amountPayable = viewData.bankTransferPaymentInfo.amount
        )
    }
}
