/*
 * Builds the store-selection screen model from one month's convenience-store payment list. Each
 * store entry is mapped with the month's confirming-payment flag, so that per-store errors are
 * hidden while a payment is being confirmed. The response-level function only unwraps cvsList and
 * delegates.
 */
package app.billing.mapper

import com.jaltavia.api.models.CvsPaymentItem
import com.jaltavia.api.models.CvsPaymentList200Response
import com.jaltavia.api.models.MonthlyCvsPaymentList

import beldelor.BeldeLorEvent
import beldelor.CvsSelectionViewData
import beldelor.CvsViewData

fun MonthlyCvsPaymentList.toCvsPaymentListModel(): CvsSelectionViewData =
    CvsSelectionViewData(
        billMonth = this.billMonth,
        cvsList = this.monthlyCvsPayments.toCvsPaymentEntries(this.isConfirmingPayment),
        showConfirmingPayment = this.isConfirmingPayment,
        showCvsNotUseError = !this.isConfirmingPayment && this.monthlyCvsPayments.any { !it.isActive }
    )

fun List<CvsPaymentItem>.toCvsPaymentEntries(isConfirmingPayment: Boolean): List<CvsViewData> =
    this.map { it.toCvsPaymentEntry(isConfirmingPayment) }

fun CvsPaymentItem.toCvsPaymentEntry(isConfirmingPayment: Boolean): CvsViewData =
    CvsViewData(
        name = this.name,
        imageUrl = this.logo,
        active = this.isActive,
        showError = !this.isActive && !isConfirmingPayment,
        cvsType = when (this.cvsType) {
            CvsPaymentItem.CvsType.RENRETEC -> BeldeLorEvent.Reload()
            CvsPaymentItem.CvsType.UNKNOWN_DEFAULT_OPEN_API -> BeldeLorEvent.Dismiss()
        }
    )

fun CvsPaymentList200Response.toCvsPaymentList(): CvsSelectionViewData =
    this.cvsList.toCvsPaymentListModel()
