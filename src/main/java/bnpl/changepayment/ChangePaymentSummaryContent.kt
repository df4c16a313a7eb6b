/*
 * Renders PaymentDateSchedule using the date, deadline and time held in viewData.cvsPaymentInfo.
 */
package bnpl.changepayment

import androidx.compose.runtime.Composable

class ChangePaymentSummaryContent(private val viewData: ChangePaymentViewData) {

    @Composable
    fun Content() {
        // All three arguments are read from the same cvsPaymentInfo object.
        PaymentDateSchedule(
            paymentDate = viewData.cvsPaymentInfo.paymentDate,
            paymentDeadline = viewData.cvsPaymentInfo.paymentDeadline,
            paymentTime = viewData.cvsPaymentInfo.paymentTime
        )
    }
}
