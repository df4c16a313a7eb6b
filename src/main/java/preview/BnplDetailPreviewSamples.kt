/*
 * Fixed values for BNPL detail previews: previewData is a claim-confirmed convenience-store bill
 * whose orderBills list is empty, and previewOrderBills holds two order rows kept separately.
 */
package preview

import bnpl.BnplDetailViewData
import bnpl.OrderBillViewData
import java.time.YearMonth

/**
 * Sample bill and order rows for the BNPL detail previews.
 */
val previewData = BnplDetailViewData(
    isArrears = false,
    billMonth = YearMonth.of(2022, 8),
    confirmDate = "9月1日",
    paymentMethod = BnplDetailViewData.PaymentMethod.CVS_PAYMENT,
    status = BnplDetailViewData.BnplStatus.CLAIM_CONFIRMED,
    cvsPaymentInfo = BnplDetailViewData.CvsPaymentInfo("9月1日", "9月15日", 350),
    bankTransferPaymentInfo = null,
    bankTransferFailureInfo = null,
    paymentDate = null,
    billAmountTotal = "7,500",
    orderBills = emptyList(),
    accountTransferRequestStatus = BnplDetailViewData.AccountTransferRequestStatus.UNAPPLIED,
)

/**
 * Kept apart from previewData so a preview can add rows on its own; the amounts 350 and 7,150 add
 * up to the 7,500 total above.
 */
val previewOrderBills = listOf(
    OrderBillViewData("preview1", "テストショップ", "2022/08/17 10:00", "350", null),
    OrderBillViewData("preview2", "テストショップ", "2022/08/18 12:30", "7,150", null),
)
