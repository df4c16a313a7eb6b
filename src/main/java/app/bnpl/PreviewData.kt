/*
 * Builds fixed sample view-data for the billing screens: a summary with a banner bitmap, a
 * convenience-store selection tab, a six-month header strip, monthly detail records for
 * convenience-store and bank-transfer payment across each status, a list of order bills, and four
 * payment-method change states. Every value is a top-level val, so all are created together the
 * first time any one is read and are never recomputed. Dates and amounts passed through
 * DateFormatter and AmountFormatter are formatted once at that moment and kept as strings. Since
 * that first read creates an Android Bitmap, it needs the Android graphics classes at runtime.
 */
package app.bnpl

import android.graphics.Bitmap
import android.graphics.Bitmap.Config.ARGB_8888
import android.graphics.Canvas
import android.graphics.Color
import bnpl.BnplDetailViewData
import bnpl.BnplDetailViewData.AccountTransferRequestStatus
import bnpl.BnplDetailViewData.BankTransferFailureInfo
import bnpl.BnplDetailViewData.BankTransferPaymentInfo
import bnpl.BnplDetailViewData.CvsPaymentInfo
import bnpl.BnplDetailViewData.PaymentMethod
import bnpl.BnplDetailViewData.Status.CLAIM_CONFIRMED
import bnpl.BnplDetailViewData.Status.CONFIRMING_PAYMENT
import bnpl.BnplDetailViewData.Status.DISPATCHED_ORDERS
import bnpl.BnplDetailViewData.Status.NO_TRANSACTIONS
import bnpl.BnplDetailViewData.Status.PAYMENT_CONFIRMED
import bnpl.MonthlyBillingHeaderViewData
import bnpl.OrderBillViewData
import bnpl.changepayment.ChangePaymentViewData
import bnpl.changepayment.ChangePaymentViewData.AccountTransferRequestStatus2
import bnpl.changepayment.ChangePaymentViewData.BankTransferPaymentInfo2
import bnpl.changepayment.ChangePaymentViewData.CardType
import bnpl.changepayment.ChangePaymentViewData.CvsPaymentInfo2
import bnpl.changepayment.ChangePaymentViewData.PaymentMethodStatus
import beldelor.BeldeLorEvent
import beldelor.CvsSelectionViewData
import beldelor.CvsViewData
import formatting.AmountFormatter
import formatting.DateFormatter
import renretec.OtherAmountViewData
import renretec.RenretecCvsImage
import renretec.RenretecViewData
import java.time.LocalDate
import java.time.YearMonth

// Must be initialized before the preview data that uses it.
private val redBitmap = Bitmap.createBitmap(1080, 320, ARGB_8888)
    .also { Canvas(it).drawColor(Color.RED) }

/**
 * Built with positional arguments, so each string's meaning rests on RenretecViewData's parameter
 * order; if that order changes while the types stay String, this still compiles with values in the
 * wrong slots. The amounts and the date are literal strings, not formatter output. The bitmap is
 * 1080 × 320 pixels at four bytes each in ARGB_8888, so 1,382,400 bytes stay held while this
 * property is reachable. The second extra fee pairs a long label with a six-digit amount.
 */
val summary =
    RenretecViewData(
        redBitmap,
        "9,000",
        "7,000",
        "500",
        "7月15日",
        listOf(
            RenretecCvsImage(""),
            RenretecCvsImage(""),
            RenretecCvsImage(""),
            RenretecCvsImage(""),
            RenretecCvsImage("")
        ),
        listOf(
            OtherAmountViewData(
                "回収事務手数料",
                "1,500",
            ),
            OtherAmountViewData(
                "ちょっと文字列の長い手数料手数料手数料手数料",
                "150,000",
            )
        )
    )

/**
 * Each of the six stores gets its own BeldeLorEvent.Reload instance. Only the fourth has its two
 * flags as false, true; the other five are true, false, so both combinations appear. yearMonth is
 * a plain string here, unlike the parsed YearMonth values elsewhere, so it is never validated.
 */
val tabState = CvsSelectionViewData(
    yearMonth = "2022-09",
    issuableCvsList = listOf(
        CvsViewData("セブンイレブン", "", true, false, BeldeLorEvent.Reload()),
        CvsViewData("ファミリーマート", "", true, false, BeldeLorEvent.Reload()),
        CvsViewData("ローソン", "", true, false, BeldeLorEvent.Reload()),
        CvsViewData("ミニストップ", "", false, true, BeldeLorEvent.Reload()),
        CvsViewData("セイコーマート", "", true, false, BeldeLorEvent.Reload()),
        CvsViewData("デイリーヤマザキ", "", true, false, BeldeLorEvent.Reload())
    ),
    paymentNoticeSwitchEnable = true,
    displayPaymentNoticeSwitchEnable = true,
    activeCvsCount = -1
)

/**
 * Six ascending months from 2022-06 to 2022-11, with isCurrentMonth true only on the last. A
 * malformed string would make YearMonth.parse throw during initialization, leaving every property
 * in this file unreadable, not just this list. Each month has a detail fixture below with the same
 * yearMonth.
 */
val months = listOf(
    MonthlyBillingHeaderViewData(
        yearMonth = YearMonth.parse("2022-06"),
        isCurrentMonth = false
    ),
    MonthlyBillingHeaderViewData(
        yearMonth = YearMonth.parse("2022-07"),
        isCurrentMonth = false
    ),
    MonthlyBillingHeaderViewData(
        yearMonth = YearMonth.parse("2022-08"),
        isCurrentMonth = false
    ),
    MonthlyBillingHeaderViewData(
        yearMonth = YearMonth.parse("2022-09"),
        isCurrentMonth = false
    ),
    MonthlyBillingHeaderViewData(
        yearMonth = YearMonth.parse("2022-10"),
        isCurrentMonth = false
    ),
    MonthlyBillingHeaderViewData(
        yearMonth = YearMonth.parse("2022-11"),
        isCurrentMonth = true
    ),
)

/**
 * Opens the convenience-store series, which runs June to November through NO_TRANSACTIONS,
 * DISPATCHED_ORDERS, CLAIM_CONFIRMED, CONFIRMING_PAYMENT, PAYMENT_CONFIRMED, then CLAIM_CONFIRMED
 * with paymentFailure true. With NO_TRANSACTIONS every optional field, nextCount included, is
 * null; orders is empty in every detail fixture here.
 */
val orderJune = BnplDetailViewData(
    paymentFailure = false,
    yearMonth = YearMonth.parse("2022-06"),
    tradeDate = DateFormatter.formatDate(LocalDate.parse("2022-06-01")),
    paymentMethod = PaymentMethod.CVS_PAYMENT,
    status = NO_TRANSACTIONS,
    cvsPaymentInfo = null,
    bankTransferPaymentInfo = null,
    bankTransferFailureInfo = null,
    nextPrepaymentDate = null,
    nextCount = null,
    orders = listOf(),
    accountTransferRequestStatus = AccountTransferRequestStatus.UNAPPLIED
)

/**
 * From here each convenience-store fixture has a CvsPaymentInfo whose dates go through
 * DateFormatter.formatDate while paymentFee stays a raw Int, and nextCount holds
 * AmountFormatter.format(7500), so amounts arrive both preformatted and raw. nextPrepaymentDate is
 * null in every fixture whose status is neither CONFIRMING_PAYMENT nor PAYMENT_CONFIRMED.
 */
val orderJulyDispatched = BnplDetailViewData(
    paymentFailure = false,
    yearMonth = YearMonth.parse("2022-07"),
    tradeDate = DateFormatter.formatDate(LocalDate.parse("2022-08-01")),
    paymentMethod = PaymentMethod.CVS_PAYMENT,
    status = DISPATCHED_ORDERS,
    cvsPaymentInfo = CvsPaymentInfo(
        issuedDate = DateFormatter.formatDate(LocalDate.parse("2022-08-01")),
        paymentDate = DateFormatter.formatDate(LocalDate.parse("2022-08-15")),
        paymentFee = 350
    ),
    bankTransferPaymentInfo = null,
    bankTransferFailureInfo = null,
    nextPrepaymentDate = null,
    nextCount = AmountFormatter.format(7500),
    orders = listOf(),
    accountTransferRequestStatus = AccountTransferRequestStatus.UNAPPLIED
)
/**
 * Matches orderJulyDispatched field for field except yearMonth and status, so any difference in
 * rendering comes from CLAIM_CONFIRMED and the month alone.
 */
val orderAugClaimConfirmed = BnplDetailViewData(
    paymentFailure = false,
    yearMonth = YearMonth.parse("2022-08"),
    tradeDate = DateFormatter.formatDate(LocalDate.parse("2022-08-01")),
    paymentMethod = PaymentMethod.CVS_PAYMENT,
    status = CLAIM_CONFIRMED,
    cvsPaymentInfo = CvsPaymentInfo(
        issuedDate = DateFormatter.formatDate(LocalDate.parse("2022-08-01")),
        paymentDate = DateFormatter.formatDate(LocalDate.parse("2022-08-15")),
        paymentFee = 350
    ),
    bankTransferPaymentInfo = null,
    bankTransferFailureInfo = null,
    nextPrepaymentDate = null,
    nextCount = AmountFormatter.format(7500),
    orders = listOf(),
    accountTransferRequestStatus = AccountTransferRequestStatus.UNAPPLIED
)
/**
 * First status in the series with nextPrepaymentDate set; it is a literal string, not
 * DateFormatter output, so it does not follow changes to the formatter's pattern.
 */
val orderSeptConfirming = BnplDetailViewData(
    paymentFailure = false,
    yearMonth = YearMonth.parse("2022-09"),
    tradeDate = DateFormatter.formatDate(LocalDate.parse("2022-08-01")),
    paymentMethod = PaymentMethod.CVS_PAYMENT,
    status = CONFIRMING_PAYMENT,
    cvsPaymentInfo = CvsPaymentInfo(
        issuedDate = DateFormatter.formatDate(LocalDate.parse("2022-08-01")),
        paymentDate = DateFormatter.formatDate(LocalDate.parse("2022-08-15")),
        paymentFee = 350
    ),
    bankTransferPaymentInfo = null,
    bankTransferFailureInfo = null,
    nextPrepaymentDate = "8月15日",
    nextCount = AmountFormatter.format(7500),
    orders = listOf(),
    accountTransferRequestStatus = AccountTransferRequestStatus.UNAPPLIED
)

/**
 * Same as orderSeptConfirming apart from yearMonth and the PAYMENT_CONFIRMED status.
 */
val orderOctPaymentConfirmed = BnplDetailViewData(
    paymentFailure = false,
    yearMonth = YearMonth.parse("2022-10"),
    tradeDate = DateFormatter.formatDate(LocalDate.parse("2022-08-01")),
    paymentMethod = PaymentMethod.CVS_PAYMENT,
    status = PAYMENT_CONFIRMED,
    cvsPaymentInfo = CvsPaymentInfo(
        issuedDate = DateFormatter.formatDate(LocalDate.parse("2022-08-01")),
        paymentDate = DateFormatter.formatDate(LocalDate.parse("2022-08-15")),
        paymentFee = 350
    ),
    bankTransferPaymentInfo = null,
    bankTransferFailureInfo = null,
    nextPrepaymentDate = "8月15日",
    nextCount = AmountFormatter.format(7500),
    orders = listOf(),
    accountTransferRequestStatus = AccountTransferRequestStatus.UNAPPLIED
)

/**
 * The only convenience-store fixture with paymentFailure true; besides that flag and yearMonth, it
 * differs from orderAugClaimConfirmed only in its fee, 570 instead of 350.
 */
val orderNovCanceled = BnplDetailViewData(
    paymentFailure = true,
    yearMonth = YearMonth.parse("2022-11"),
    tradeDate = DateFormatter.formatDate(LocalDate.parse("2022-08-01")),
    paymentMethod = PaymentMethod.CVS_PAYMENT,
    status = CLAIM_CONFIRMED,
    cvsPaymentInfo = CvsPaymentInfo(
        issuedDate = DateFormatter.formatDate(LocalDate.parse("2022-08-01")),
        paymentDate = DateFormatter.formatDate(LocalDate.parse("2022-08-15")),
        paymentFee = 570
    ),
    bankTransferPaymentInfo = null,
    bankTransferFailureInfo = null,
    nextPrepaymentDate = null,
    nextCount = AmountFormatter.format(7500),
    orders = listOf(),
    accountTransferRequestStatus = AccountTransferRequestStatus.UNAPPLIED
)

/**
 * Opens the bank-transfer series, which repeats the same status sequence month by month with
 * accountTransferRequestStatus REGISTERED instead of UNAPPLIED. tradeDate is 2022-08-01 rather
 * than the first of its own month.
 */
val orderJuneBank = BnplDetailViewData(
    paymentFailure = false,
    yearMonth = YearMonth.parse("2022-06"),
    tradeDate = DateFormatter.formatDate(LocalDate.parse("2022-08-01")),
    paymentMethod = PaymentMethod.BANK_TRANSFER,
    status = NO_TRANSACTIONS,
    cvsPaymentInfo = null,
    bankTransferPaymentInfo = null,
    bankTransferFailureInfo = null,
    nextPrepaymentDate = null,
    nextCount = null,
    orders = listOf(),
    accountTransferRequestStatus = AccountTransferRequestStatus.REGISTERED
)
/**
 * Bank fixtures carry a BankTransferPaymentInfo, which has a payment date and fee but no issued
 * date, and leave cvsPaymentInfo null.
 */
val orderJulyBankCancel = BnplDetailViewData(
    paymentFailure = false,
    yearMonth = YearMonth.parse("2022-07"),
    tradeDate = DateFormatter.formatDate(LocalDate.parse("2022-08-01")),
    paymentMethod = PaymentMethod.BANK_TRANSFER,
    status = DISPATCHED_ORDERS,
    cvsPaymentInfo = null,
    bankTransferPaymentInfo = BankTransferPaymentInfo(
        paymentDate = DateFormatter.formatDate(LocalDate.parse("2022-08-15")),
        paymentFee = 350
    ),
    bankTransferFailureInfo = null,
    nextPrepaymentDate = null,
    nextCount = AmountFormatter.format(7500),
    orders = listOf(),
    accountTransferRequestStatus = AccountTransferRequestStatus.REGISTERED
)
/**
 * Same as orderJulyBankCancel except yearMonth and CLAIM_CONFIRMED status.
 */
val orderAugBankCancel = BnplDetailViewData(
    paymentFailure = false,
    yearMonth = YearMonth.parse("2022-08"),
    tradeDate = DateFormatter.formatDate(LocalDate.parse("2022-08-01")),
    paymentMethod = PaymentMethod.BANK_TRANSFER,
    status = CLAIM_CONFIRMED,
    cvsPaymentInfo = null,
    bankTransferPaymentInfo = BankTransferPaymentInfo(
        paymentDate = DateFormatter.formatDate(LocalDate.parse("2022-08-15")),
        paymentFee = 350
    ),
    bankTransferFailureInfo = null,
    nextPrepaymentDate = null,
    nextCount = AmountFormatter.format(7500),
    orders = listOf(),
    accountTransferRequestStatus = AccountTransferRequestStatus.REGISTERED
)
/**
 * Uses the same nextPrepaymentDate literal as the convenience-store September fixture, so both
 * series show the same date for CONFIRMING_PAYMENT.
 */
val orderSeptBank = BnplDetailViewData(
    paymentFailure = false,
    yearMonth = YearMonth.parse("2022-09"),
    tradeDate = DateFormatter.formatDate(LocalDate.parse("2022-08-01")),
    paymentMethod = PaymentMethod.BANK_TRANSFER,
    status = CONFIRMING_PAYMENT,
    cvsPaymentInfo = null,
    bankTransferPaymentInfo = BankTransferPaymentInfo(
        paymentDate = DateFormatter.formatDate(LocalDate.parse("2022-08-15")),
        paymentFee = 350
    ),
    bankTransferFailureInfo = null,
    nextPrepaymentDate = "8月15日",
    nextCount = AmountFormatter.format(7500),
    orders = listOf(),
    accountTransferRequestStatus = AccountTransferRequestStatus.REGISTERED
)

/**
 * Differs from orderSeptBank only in yearMonth and PAYMENT_CONFIRMED status.
 */
val orderOctBank = BnplDetailViewData(
    paymentFailure = false,
    yearMonth = YearMonth.parse("2022-10"),
    tradeDate = DateFormatter.formatDate(LocalDate.parse("2022-08-01")),
    paymentMethod = PaymentMethod.BANK_TRANSFER,
    status = PAYMENT_CONFIRMED,
    cvsPaymentInfo = null,
    bankTransferPaymentInfo = BankTransferPaymentInfo(
        paymentDate = DateFormatter.formatDate(LocalDate.parse("2022-08-15")),
        paymentFee = 350
    ),
    bankTransferFailureInfo = null,
    nextPrepaymentDate = "8月15日",
    nextCount = AmountFormatter.format(7500),
    orders = listOf(),
    accountTransferRequestStatus = AccountTransferRequestStatus.REGISTERED
)
/**
 * The only fixture with a BankTransferFailureInfo, set alongside a non-null
 * BankTransferPaymentInfo, so both blocks are present at once, with fees 540 and 350.
 */
val orderNovBankFailed = BnplDetailViewData(
    paymentFailure = true,
    yearMonth = YearMonth.parse("2022-11"),
    tradeDate = DateFormatter.formatDate(LocalDate.parse("2022-08-01")),
    paymentMethod = PaymentMethod.BANK_TRANSFER,
    status = CLAIM_CONFIRMED,
    cvsPaymentInfo = null,
    bankTransferPaymentInfo = BankTransferPaymentInfo(
        paymentDate = DateFormatter.formatDate(LocalDate.parse("2022-08-15")),
        paymentFee = 350
    ),
    bankTransferFailureInfo = BankTransferFailureInfo(
        nextPaymentDate = DateFormatter.formatDate(LocalDate.parse("2022-08-15")),
        paymentFee = 540
    ),
    nextPrepaymentDate = null,
    nextCount = AmountFormatter.format(7500),
    orders = listOf(),
    accountTransferRequestStatus = AccountTransferRequestStatus.REGISTERED
)

/**
 * Lies outside the months list. It pairs BANK_TRANSFER with a CvsPaymentInfo whose dates are both
 * null, leaves bankTransferPaymentInfo null, and sets paymentFailure true with PAYMENT_CONFIRMED.
 */
val orderDec = BnplDetailViewData(
    paymentFailure = true,
    yearMonth = YearMonth.parse("2022-12"),
    tradeDate = DateFormatter.formatDate(LocalDate.parse("2022-08-01")),
    paymentMethod = PaymentMethod.BANK_TRANSFER,
    status = PAYMENT_CONFIRMED,
    cvsPaymentInfo = CvsPaymentInfo(
        issuedDate = null,
        paymentDate = null,
        paymentFee = 540
    ),
    bankTransferPaymentInfo = null,
    bankTransferFailureInfo = null,
    nextPrepaymentDate = "8月14日",
    nextCount = AmountFormatter.format(7500),
    orders = listOf(),
    accountTransferRequestStatus = AccountTransferRequestStatus.REGISTERED
)

/**
 * Eight bills built positionally, ids test1 to test8, all with the same date and image address.
 * Only the first has a short shop name. Amounts are 350, 14500, 250, then 14500 five times, each
 * formatted by AmountFormatter; the date uses formatMonthDay, not the formatDate of the detail
 * fixtures.
 */
val testItems = listOf(
    OrderBillViewData(
        "test1",
        "テストショップ",
        DateFormatter.formatMonthDay(LocalDate.parse("2022-08-17")),
        AmountFormatter.format(350),
        "https://www.gstatic.com/webp/gallery/1.jpg",
    ),
    OrderBillViewData(
        "test2",
        "テストショップテストショップテストショップテストショップ",
        DateFormatter.formatMonthDay(LocalDate.parse("2022-08-17")),
        AmountFormatter.format(14500),
        "https://www.gstatic.com/webp/gallery/1.jpg",
    ),
    OrderBillViewData(
        "test3",
        "テストショップテストショップテストショップテストショップ",
        DateFormatter.formatMonthDay(LocalDate.parse("2022-08-17")),
        AmountFormatter.format(250),
        "https://www.gstatic.com/webp/gallery/1.jpg",
    ),
    OrderBillViewData(
        "test4",
        "テストショップテストショップテストショップテストショップ",
        DateFormatter.formatMonthDay(LocalDate.parse("2022-08-17")),
        AmountFormatter.format(14500),
        "https://www.gstatic.com/webp/gallery/1.jpg",
    ),
    OrderBillViewData(
        "test5",
        "テストショップテストショップテストショップテストショップ",
        DateFormatter.formatMonthDay(LocalDate.parse("2022-08-17")),
        AmountFormatter.format(14500),
        "https://www.gstatic.com/webp/gallery/1.jpg",
    ),
    OrderBillViewData(
        "test6",
        "テストショップテストショップテストショップテストショップ",
        DateFormatter.formatMonthDay(LocalDate.parse("2022-08-17")),
        AmountFormatter.format(14500),
        "https://www.gstatic.com/webp/gallery/1.jpg",
    ),
    OrderBillViewData(
        "test7",
        "テストショップテストショップテストショップテストショップ",
        DateFormatter.formatMonthDay(LocalDate.parse("2022-08-17")),
        AmountFormatter.format(14500),
        "https://www.gstatic.com/webp/gallery/1.jpg",
    ),
    OrderBillViewData(
        "test8",
        "テストショップテストショップテストショップテストショップ",
        DateFormatter.formatMonthDay(LocalDate.parse("2022-08-17")),
        AmountFormatter.format(14500),
        "https://www.gstatic.com/webp/gallery/1.jpg",
    ),
)

/**
 * Convenience store USED, bank transfer NOT_USED, request APPLYING. bankName and branchName are
 * non-null in this file only where isAccountTransferApplicable is true. The day and method fields
 * are strings, unlike the Int fees.
 */
val registeredState = ChangePaymentViewData(
    availablePaymentMethod = listOf(CardType.CVS, CardType.BANK_TRANSFER),
    cvsPaymentInfo = CvsPaymentInfo2(
        paymentMethodStatus = PaymentMethodStatus.USED,
        paymentFee = 270,
        paymentMethod = "10",
        issuePreviousDay = "1",
        issueDay = "10",
    ),
    bankTransferPaymentInfo = BankTransferPaymentInfo2(
        paymentMethodStatus = PaymentMethodStatus.NOT_USED,
        paymentFee = 0,
        paymentMethod = "10",
        paymentDay = "27",
        isAccountTransferApplicable = false,
        bankName = null,
        branchName = null
    ),
    accountTransferRequestStatus = AccountTransferRequestStatus2.APPLYING
)

/**
 * Identical to registeredState except the bank status is REQUESTED, isolating that value against
 * NOT_USED.
 */
val requestedState = ChangePaymentViewData(
    availablePaymentMethod = listOf(CardType.CVS, CardType.BANK_TRANSFER),
    cvsPaymentInfo = CvsPaymentInfo2(
        paymentMethodStatus = PaymentMethodStatus.USED,
        paymentFee = 270,
        paymentMethod = "10",
        issuePreviousDay = "1",
        issueDay = "10",
    ),
    bankTransferPaymentInfo = BankTransferPaymentInfo2(
        paymentMethodStatus = PaymentMethodStatus.REQUESTED,
        paymentFee = 0,
        paymentMethod = "10",
        paymentDay = "27",
        isAccountTransferApplicable = false,
        bankName = null,
        branchName = null
    ),
    accountTransferRequestStatus = AccountTransferRequestStatus2.APPLYING
)

/**
 * The only state listing BANK_TRANSFER before CVS, so anything rendering in list order puts bank
 * transfer first; here bank is USED and applicable with names filled, the store is NOT_USED, and
 * the request is REGISTERED.
 */
val applyingState = ChangePaymentViewData(
    availablePaymentMethod = listOf(
        CardType.BANK_TRANSFER,
        CardType.CVS
    ),
    cvsPaymentInfo = CvsPaymentInfo2(
        paymentMethodStatus = PaymentMethodStatus.NOT_USED,
        paymentFee = 270,
        paymentMethod = "10",
        issuePreviousDay = "1",
        issueDay = "10",
    ),
    bankTransferPaymentInfo = BankTransferPaymentInfo2(
        paymentMethodStatus = PaymentMethodStatus.USED,
        paymentFee = 0,
        paymentMethod = "10",
        paymentDay = "27",
        isAccountTransferApplicable = true,
        bankName = "三菱東京UFJ銀行",
        branchName = "渋谷支店"
    ),
    accountTransferRequestStatus = AccountTransferRequestStatus2.REGISTERED
)

/**
 * Same as registeredState except the request status is FAILED.
 */
val failedState = ChangePaymentViewData(
    availablePaymentMethod = listOf(CardType.CVS, CardType.BANK_TRANSFER),
    cvsPaymentInfo = CvsPaymentInfo2(
        paymentMethodStatus = PaymentMethodStatus.USED,
        paymentFee = 270,
        paymentMethod = "10",
        issuePreviousDay = "1",
        issueDay = "10",
    ),
    bankTransferPaymentInfo = BankTransferPaymentInfo2(
        paymentMethodStatus = PaymentMethodStatus.NOT_USED,
        paymentFee = 0,
        paymentMethod = "10",
        paymentDay = "27",
        isAccountTransferApplicable = false,
        bankName = null,
        branchName = null
    ),
    accountTransferRequestStatus = AccountTransferRequestStatus2.FAILED
)
