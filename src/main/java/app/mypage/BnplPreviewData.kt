/*
 * Builds fixed BnplUsageViewData samples for previews in two steps. First it declares single-month
 * Billing values that cover CVS_PAYMENT and BANK_TRANSFER across the BillingStatus values used
 * here. Then it combines them into states, mostly two-billing pairs, each with optional
 * MonthlyArrears entries, a starting index and two bank error flags. Every value is a top-level
 * property, built once in declaration order when this file's class first loads, so a malformed
 * YearMonth string would throw at that moment. Private billings are reachable only from this file,
 * while the public billings and all the states can be used elsewhere.
 */
package app.mypage

import java.time.YearMonth

/**
 * Represents a CVS month with no transactions, a zero total and no payment info objects. The three
 * NO_TRANSACTIONS billings in this file are the only ones with billAmountTotal 0; every other
 * billing uses 7500. Keep all billings declared above the states, because top-level initializers
 * run in order.
 */
private val cvsJuneNoTransaction = BnplUsageViewData.Billing(
    billMonth = YearMonth.parse("2022-06"),
    paymentMethod = BnplUsageViewData.PaymentMethod.CVS_PAYMENT,
    status = BnplUsageViewData.BillingStatus.NO_TRANSACTIONS,
    isArrears = false,
    cvsPaymentInfo = null,
    bankTransferPaymentInfo = null,
    paymentDate = null,
    billAmountTotal = 0,
    accountTransferRequestStatus = BnplUsageViewData.TransferRequestStatus.UNAPPLIED,
    isCvsConfirmingPayment = false,
    isBankTransferConfirmingPayment = false,
)
/**
 * Represents a CVS month with DISPATCHED_ORDERS status. It shares its CvsPaymentInfo strings with
 * the August and September CVS billings. Those strings are plain text, so nothing checks them
 * against billMonth.
 */
private val cvsJulyDispatched = BnplUsageViewData.Billing(
    billMonth = YearMonth.parse("2022-07"),
    paymentMethod = BnplUsageViewData.PaymentMethod.CVS_PAYMENT,
    status = BnplUsageViewData.BillingStatus.DISPATCHED_ORDERS,
    isArrears = false,
    cvsPaymentInfo = BnplUsageViewData.CvsPaymentInfo("8月1日", "8月15日"),
    bankTransferPaymentInfo = null,
    paymentDate = null,
    billAmountTotal = 7500,
    accountTransferRequestStatus = BnplUsageViewData.TransferRequestStatus.UNAPPLIED,
    isCvsConfirmingPayment = false,
    isBankTransferConfirmingPayment = false,
)
/**
 * Matches cvsJulyDispatched in every field except billMonth 2022-08 and status CLAIM_CONFIRMED, so
 * previews built from the two differ only by month and status.
 */
private val cvsAugustClaimConfirmed = BnplUsageViewData.Billing(
    billMonth = YearMonth.parse("2022-08"),
    paymentMethod = BnplUsageViewData.PaymentMethod.CVS_PAYMENT,
    status = BnplUsageViewData.BillingStatus.CLAIM_CONFIRMED,
    isArrears = false,
    cvsPaymentInfo = BnplUsageViewData.CvsPaymentInfo("8月1日", "8月15日"),
    bankTransferPaymentInfo = null,
    paymentDate = null,
    billAmountTotal = 7500,
    accountTransferRequestStatus = BnplUsageViewData.TransferRequestStatus.UNAPPLIED,
    isCvsConfirmingPayment = false,
    isBankTransferConfirmingPayment = false,
)
/**
 * This is the only billing with isCvsConfirmingPayment true, and here that flag is set together
 * with the CONFIRMING_PAYMENT status.
 */
private val cvsSeptemberConfirming = BnplUsageViewData.Billing(
    billMonth = YearMonth.parse("2022-09"),
    paymentMethod = BnplUsageViewData.PaymentMethod.CVS_PAYMENT,
    status = BnplUsageViewData.BillingStatus.CONFIRMING_PAYMENT,
    isArrears = false,
    cvsPaymentInfo = BnplUsageViewData.CvsPaymentInfo("8月1日", "8月15日"),
    bankTransferPaymentInfo = null,
    paymentDate = null,
    billAmountTotal = 7500,
    accountTransferRequestStatus = BnplUsageViewData.TransferRequestStatus.UNAPPLIED,
    isCvsConfirmingPayment = true,
    isBankTransferConfirmingPayment = false,
)
/**
 * Represents a PAYMENT_CONFIRMED month with isArrears true and a paymentDate.
 * cvsSeptemberSingleState and mixedRepaymentState each pair it with a 2022-09 CVS_PAYMENT
 * MonthlyArrears entry of the same month and method.
 */
private val cvsSeptemberPaymentConfirmed = BnplUsageViewData.Billing(
    billMonth = YearMonth.parse("2022-09"),
    paymentMethod = BnplUsageViewData.PaymentMethod.CVS_PAYMENT,
    status = BnplUsageViewData.BillingStatus.PAYMENT_CONFIRMED,
    isArrears = true,
    cvsPaymentInfo = BnplUsageViewData.CvsPaymentInfo("8月1日", "8月15日"),
    bankTransferPaymentInfo = null,
    paymentDate = "8月15日",
    billAmountTotal = 7500,
    accountTransferRequestStatus = BnplUsageViewData.TransferRequestStatus.UNAPPLIED,
    isCvsConfirmingPayment = false,
    isBankTransferConfirmingPayment = false,
)
/**
 * Matches cvsSeptemberPaymentConfirmed in every field except isArrears, which is false, so it
 * gives a paid September CVS month that is not flagged as arrears.
 */
private val cvsSeptemberDispatched = BnplUsageViewData.Billing(
    billMonth = YearMonth.parse("2022-09"),
    paymentMethod = BnplUsageViewData.PaymentMethod.CVS_PAYMENT,
    status = BnplUsageViewData.BillingStatus.PAYMENT_CONFIRMED,
    isArrears = false,
    cvsPaymentInfo = BnplUsageViewData.CvsPaymentInfo("8月1日", "8月15日"),
    bankTransferPaymentInfo = null,
    paymentDate = "8月15日",
    billAmountTotal = 7500,
    accountTransferRequestStatus = BnplUsageViewData.TransferRequestStatus.UNAPPLIED,
    isCvsConfirmingPayment = false,
    isBankTransferConfirmingPayment = false,
)
/**
 * This is the only billing with accountTransferRequestStatus FAILED. It is NO_TRANSACTIONS with a
 * zero total, yet it still carries CvsPaymentInfo, whereas cvsJuneNoTransaction leaves that null.
 */
private val cvsJanuaryFailed = BnplUsageViewData.Billing(
    billMonth = YearMonth.parse("2022-01"),
    paymentMethod = BnplUsageViewData.PaymentMethod.CVS_PAYMENT,
    status = BnplUsageViewData.BillingStatus.NO_TRANSACTIONS,
    isArrears = false,
    cvsPaymentInfo = BnplUsageViewData.CvsPaymentInfo("1月15日", "1月31日"),
    bankTransferPaymentInfo = null,
    paymentDate = null,
    billAmountTotal = 0,
    accountTransferRequestStatus = BnplUsageViewData.TransferRequestStatus.FAILED,
    isCvsConfirmingPayment = false,
    isBankTransferConfirmingPayment = false,
)
/**
 * Represents a bank-transfer month with REGISTERED request status and no transactions. It is the
 * second billing in most bank states below and appears twice in bankRegisteredOnlyState.
 */
private val bankJuneRegistered = BnplUsageViewData.Billing(
    billMonth = YearMonth.parse("2022-06"),
    paymentMethod = BnplUsageViewData.PaymentMethod.BANK_TRANSFER,
    status = BnplUsageViewData.BillingStatus.NO_TRANSACTIONS,
    isArrears = false,
    cvsPaymentInfo = null,
    bankTransferPaymentInfo = null,
    paymentDate = null,
    billAmountTotal = 0,
    accountTransferRequestStatus = BnplUsageViewData.TransferRequestStatus.REGISTERED,
    isCvsConfirmingPayment = false,
    isBankTransferConfirmingPayment = false,
)
/**
 * This is the first bank billing with a BankTransferPaymentInfo. Its string falls on the 27th
 * while paymentDate is the 15th, the same day pattern the November through February bank billings
 * repeat.
 */
private val bankOctoberDispatched = BnplUsageViewData.Billing(
    billMonth = YearMonth.parse("2022-10"),
    paymentMethod = BnplUsageViewData.PaymentMethod.BANK_TRANSFER,
    status = BnplUsageViewData.BillingStatus.DISPATCHED_ORDERS,
    isArrears = false,
    cvsPaymentInfo = null,
    bankTransferPaymentInfo = BnplUsageViewData.BankTransferPaymentInfo("10月27日"),
    paymentDate = "10月15日",
    billAmountTotal = 7500,
    accountTransferRequestStatus = BnplUsageViewData.TransferRequestStatus.REGISTERED,
    isCvsConfirmingPayment = false,
    isBankTransferConfirmingPayment = false,
)
/**
 * Unlike the billings above it, this one is public, so code outside this file can reuse it. It is
 * a bank-transfer CLAIM_CONFIRMED month with isArrears false.
 */
val bankNovemberClaimConfirmed = BnplUsageViewData.Billing(
    billMonth = YearMonth.parse("2022-11"),
    paymentMethod = BnplUsageViewData.PaymentMethod.BANK_TRANSFER,
    status = BnplUsageViewData.BillingStatus.CLAIM_CONFIRMED,
    isArrears = false,
    cvsPaymentInfo = null,
    bankTransferPaymentInfo = BnplUsageViewData.BankTransferPaymentInfo("11月27日"),
    paymentDate = "11月15日",
    billAmountTotal = 7500,
    accountTransferRequestStatus = BnplUsageViewData.TransferRequestStatus.REGISTERED,
    isCvsConfirmingPayment = false,
    isBankTransferConfirmingPayment = false,
)
/**
 * This is the only billing with isBankTransferConfirmingPayment true, set alongside
 * CONFIRMING_PAYMENT status. bankDecemberRegisteredState lists it first, so index 0 there points
 * at it.
 */
val bankDecemberConfirming = BnplUsageViewData.Billing(
    billMonth = YearMonth.parse("2022-12"),
    paymentMethod = BnplUsageViewData.PaymentMethod.BANK_TRANSFER,
    status = BnplUsageViewData.BillingStatus.CONFIRMING_PAYMENT,
    isArrears = false,
    cvsPaymentInfo = null,
    bankTransferPaymentInfo = BnplUsageViewData.BankTransferPaymentInfo("12月27日"),
    paymentDate = "12月15日",
    billAmountTotal = 7500,
    accountTransferRequestStatus = BnplUsageViewData.TransferRequestStatus.REGISTERED,
    isCvsConfirmingPayment = false,
    isBankTransferConfirmingPayment = true,
)
/**
 * Represents a bank PAYMENT_CONFIRMED month. In bankJanuaryOctoberState,
 * listOf(bankJanuaryPaymentConfirmed, bankOctoberDispatched) with index 1 points at October, not
 * at this billing.
 */
val bankJanuaryPaymentConfirmed = BnplUsageViewData.Billing(
    billMonth = YearMonth.parse("2023-01"),
    paymentMethod = BnplUsageViewData.PaymentMethod.BANK_TRANSFER,
    status = BnplUsageViewData.BillingStatus.PAYMENT_CONFIRMED,
    isArrears = false,
    cvsPaymentInfo = null,
    bankTransferPaymentInfo = BnplUsageViewData.BankTransferPaymentInfo("1月27日"),
    paymentDate = "1月15日",
    billAmountTotal = 7500,
    accountTransferRequestStatus = BnplUsageViewData.TransferRequestStatus.REGISTERED,
    isCvsConfirmingPayment = false,
    isBankTransferConfirmingPayment = false,
)
/**
 * This is the only bank billing with isArrears true. Each two-billing state that includes it also
 * lists a 2023-02 BANK_TRANSFER MonthlyArrears entry, but allMethodsState lists none for February.
 */
val bankFebruaryClaimConfirmed = BnplUsageViewData.Billing(
    billMonth = YearMonth.parse("2023-02"),
    paymentMethod = BnplUsageViewData.PaymentMethod.BANK_TRANSFER,
    status = BnplUsageViewData.BillingStatus.CLAIM_CONFIRMED,
    isArrears = true,
    cvsPaymentInfo = null,
    bankTransferPaymentInfo = BnplUsageViewData.BankTransferPaymentInfo("2月27日"),
    paymentDate = "2月15日",
    billAmountTotal = 7500,
    accountTransferRequestStatus = BnplUsageViewData.TransferRequestStatus.REGISTERED,
    isCvsConfirmingPayment = false,
    isBankTransferConfirmingPayment = false,
)
/**
 * This bank-transfer billing carries CvsPaymentInfo and a null bankTransferPaymentInfo, the
 * reverse of the other bank billings that fill payment info. Only allMethodsState includes it.
 */
private val bankFebruaryPaymentConfirmed = BnplUsageViewData.Billing(
    billMonth = YearMonth.parse("2023-02"),
    paymentMethod = BnplUsageViewData.PaymentMethod.BANK_TRANSFER,
    status = BnplUsageViewData.BillingStatus.PAYMENT_CONFIRMED,
    isArrears = false,
    cvsPaymentInfo = BnplUsageViewData.CvsPaymentInfo("2月30日", "2月15日"),
    bankTransferPaymentInfo = null,
    paymentDate = "2月15日",
    billAmountTotal = 7500,
    accountTransferRequestStatus = BnplUsageViewData.TransferRequestStatus.REGISTERED,
    isCvsConfirmingPayment = false,
    isBankTransferConfirmingPayment = false,
)

/**
 * Lists all 14 billings, so index 0 points at cvsJuneNoTransaction. Both bank error flags are
 * true. Its two arrears entries, 2022-07 CVS and 2022-10 bank, match the month and method of
 * cvsJulyDispatched and bankOctoberDispatched.
 */
val allMethodsState = BnplUsageViewData(
    usingBnpl = true,
    billings = listOf(
        cvsJuneNoTransaction,
        cvsJulyDispatched,
        cvsAugustClaimConfirmed,
        cvsSeptemberConfirming,
        cvsSeptemberDispatched,
        cvsSeptemberPaymentConfirmed,
        cvsJanuaryFailed,
        bankJuneRegistered,
        bankOctoberDispatched,
        bankNovemberClaimConfirmed,
        bankDecemberConfirming,
        bankJanuaryPaymentConfirmed,
        bankFebruaryClaimConfirmed,
        bankFebruaryPaymentConfirmed,
    ),
    arrears = listOf(
        BnplUsageViewData.MonthlyArrears(YearMonth.parse("2022-07"), BnplUsageViewData.PaymentMethod.CVS_PAYMENT),
        BnplUsageViewData.MonthlyArrears(YearMonth.parse("2022-10"), BnplUsageViewData.PaymentMethod.BANK_TRANSFER),
    ),
    isUnknownPaymentMethod = false,
    indexBnplFirstView = 0,
    isBankTransferPaymentError = true,
    isBankTransferRequestError = true,
)

/**
 * This is the only state with usingBnpl false and empty billings and arrears. indexBnplFirstView
 * stays 0 even though there is no element for it to point at.
 */
val emptyState = BnplUsageViewData(
    usingBnpl = false,
    billings = emptyList(),
    arrears = emptyList(),
    isUnknownPaymentMethod = false,
    indexBnplFirstView = 0,
    isBankTransferPaymentError = false,
    isBankTransferRequestError = false,
)

/**
 * Pairs the June CVS and June bank billings, both NO_TRANSACTIONS with zero totals, so the two
 * payment methods appear side by side for the same empty month.
 */
val cvsBankPairState = BnplUsageViewData(
    usingBnpl = true,
    billings = listOf(cvsJuneNoTransaction, bankJuneRegistered),
    arrears = emptyList(),
    isUnknownPaymentMethod = false,
    indexBnplFirstView = 0,
    isBankTransferPaymentError = false,
    isBankTransferRequestError = false,
)

/**
 * Index 0 points at cvsJulyDispatched. cvsJuneJulyState holds the same two billings in reverse
 * order with index 1, so both states point at the July billing.
 */
val cvsJulyPairState = BnplUsageViewData(
    usingBnpl = true,
    billings = listOf(cvsJulyDispatched, cvsJuneNoTransaction),
    arrears = emptyList(),
    isUnknownPaymentMethod = false,
    indexBnplFirstView = 0,
    isBankTransferPaymentError = false,
    isBankTransferRequestError = false,
)

/**
 * Its single 2022-09 CVS arrears entry matches the first billing, which is the only CVS billing
 * whose isArrears is true.
 */
val cvsSeptemberSingleState = BnplUsageViewData(
    usingBnpl = true,
    billings = listOf(cvsSeptemberPaymentConfirmed, cvsJuneNoTransaction),
    arrears = listOf(
        BnplUsageViewData.MonthlyArrears(YearMonth.parse("2022-09"), BnplUsageViewData.PaymentMethod.CVS_PAYMENT),
    ),
    isUnknownPaymentMethod = false,
    indexBnplFirstView = 0,
    isBankTransferPaymentError = false,
    isBankTransferRequestError = false,
)

/**
 * isBankTransferRequestError is true here even though both billings use CVS_PAYMENT. The second
 * billing is cvsJanuaryFailed, the FAILED request-status sample.
 */
val cvsAugustJanuaryState = BnplUsageViewData(
    usingBnpl = true,
    billings = listOf(cvsAugustClaimConfirmed, cvsJanuaryFailed),
    arrears = emptyList(),
    isUnknownPaymentMethod = false,
    indexBnplFirstView = 0,
    isBankTransferPaymentError = false,
    isBankTransferRequestError = true,
)

/**
 * Index 1 points at the second element, cvsJulyDispatched. The list order is June then July, the
 * reverse of cvsJulyPairState.
 */
val cvsJuneJulyState = BnplUsageViewData(
    usingBnpl = true,
    billings = listOf(cvsJuneNoTransaction, cvsJulyDispatched),
    arrears = emptyList(),
    isUnknownPaymentMethod = false,
    indexBnplFirstView = 1,
    isBankTransferPaymentError = false,
    isBankTransferRequestError = false,
)

/**
 * Index 1 points at cvsJuneNoTransaction, the second element, rather than the September billing
 * placed first.
 */
val cvsSeptemberJuneState = BnplUsageViewData(
    usingBnpl = true,
    billings = listOf(cvsSeptemberDispatched, cvsJuneNoTransaction),
    arrears = emptyList(),
    isUnknownPaymentMethod = false,
    indexBnplFirstView = 1,
    isBankTransferPaymentError = false,
    isBankTransferRequestError = false,
)

/**
 * Index 1 points at cvsJulyDispatched, the DISPATCHED_ORDERS month, rather than the
 * PAYMENT_CONFIRMED September billing listed first.
 */
val cvsSeptemberJulyState = BnplUsageViewData(
    usingBnpl = true,
    billings = listOf(cvsSeptemberDispatched, cvsJulyDispatched),
    arrears = emptyList(),
    isUnknownPaymentMethod = false,
    indexBnplFirstView = 1,
    isBankTransferPaymentError = false,
    isBankTransferRequestError = false,
)

/**
 * Puts the CONFIRMING_PAYMENT CVS month first with index 0, so the index points at the billing
 * whose isCvsConfirmingPayment is true.
 */
val cvsConfirmingJuneState = BnplUsageViewData(
    usingBnpl = true,
    billings = listOf(cvsSeptemberConfirming, cvsJuneNoTransaction),
    arrears = emptyList(),
    isUnknownPaymentMethod = false,
    indexBnplFirstView = 0,
    isBankTransferPaymentError = false,
    isBankTransferRequestError = false,
)

/**
 * The bank counterpart of cvsConfirmingJuneState: the CONFIRMING_PAYMENT bank month comes first,
 * the June REGISTERED month second, and the index is 0.
 */
val bankDecemberRegisteredState = BnplUsageViewData(
    usingBnpl = true,
    billings = listOf(bankDecemberConfirming, bankJuneRegistered),
    arrears = emptyList(),
    isUnknownPaymentMethod = false,
    indexBnplFirstView = 0,
    isBankTransferPaymentError = false,
    isBankTransferRequestError = false,
)

/**
 * Lists the same bankJuneRegistered instance twice. listOf keeps duplicates, so billings has size
 * 2, and indices 0 and 1 return the same object.
 */
val bankRegisteredOnlyState = BnplUsageViewData(
    usingBnpl = true,
    billings = listOf(bankJuneRegistered, bankJuneRegistered),
    arrears = emptyList(),
    isUnknownPaymentMethod = false,
    indexBnplFirstView = 0,
    isBankTransferPaymentError = false,
    isBankTransferRequestError = false,
)

/**
 * The 2023-02 BANK_TRANSFER arrears entry matches bankFebruaryClaimConfirmed, and
 * isBankTransferPaymentError is true. bankFebruaryOctoberState carries the same arrears entry with
 * that flag false.
 */
val bankFebruaryRegisteredState = BnplUsageViewData(
    usingBnpl = true,
    billings = listOf(bankFebruaryClaimConfirmed, bankJuneRegistered),
    arrears = listOf(
        BnplUsageViewData.MonthlyArrears(YearMonth.parse("2023-02"), BnplUsageViewData.PaymentMethod.BANK_TRANSFER),
    ),
    isUnknownPaymentMethod = false,
    indexBnplFirstView = 0,
    isBankTransferPaymentError = true,
    isBankTransferRequestError = false,
)

/**
 * Index 1 points at bankOctoberDispatched, which is placed after the June REGISTERED month.
 * bankOctoberRegisteredState holds the reverse order with index 0, so both states point at
 * October.
 */
val bankJuneOctoberState = BnplUsageViewData(
    usingBnpl = true,
    billings = listOf(bankJuneRegistered, bankOctoberDispatched),
    arrears = emptyList(),
    isUnknownPaymentMethod = false,
    indexBnplFirstView = 1,
    isBankTransferPaymentError = false,
    isBankTransferRequestError = false,
)

/**
 * Index 1 points at bankJuneRegistered, the second element, not at the January PAYMENT_CONFIRMED
 * billing listed first.
 */
val bankJanuaryRegisteredState = BnplUsageViewData(
    usingBnpl = true,
    billings = listOf(bankJanuaryPaymentConfirmed, bankJuneRegistered),
    arrears = emptyList(),
    isUnknownPaymentMethod = false,
    indexBnplFirstView = 1,
    isBankTransferPaymentError = false,
    isBankTransferRequestError = false,
)

/**
 * Index 1 points at bankOctoberDispatched, the DISPATCHED_ORDERS month, rather than the January
 * PAYMENT_CONFIRMED billing ahead of it.
 */
val bankJanuaryOctoberState = BnplUsageViewData(
    usingBnpl = true,
    billings = listOf(bankJanuaryPaymentConfirmed, bankOctoberDispatched),
    arrears = emptyList(),
    isUnknownPaymentMethod = false,
    indexBnplFirstView = 1,
    isBankTransferPaymentError = false,
    isBankTransferRequestError = false,
)

/**
 * Index 0 points at bankOctoberDispatched. The list is the reverse of bankJuneOctoberState, yet
 * both states point at the same October billing.
 */
val bankOctoberRegisteredState = BnplUsageViewData(
    usingBnpl = true,
    billings = listOf(bankOctoberDispatched, bankJuneRegistered),
    arrears = emptyList(),
    isUnknownPaymentMethod = false,
    indexBnplFirstView = 0,
    isBankTransferPaymentError = false,
    isBankTransferRequestError = false,
)

/**
 * Puts the November CLAIM_CONFIRMED bank month first at index 0, with the June REGISTERED month
 * behind it.
 */
val bankNovemberRegisteredState = BnplUsageViewData(
    usingBnpl = true,
    billings = listOf(bankNovemberClaimConfirmed, bankJuneRegistered),
    arrears = emptyList(),
    isUnknownPaymentMethod = false,
    indexBnplFirstView = 0,
    isBankTransferPaymentError = false,
    isBankTransferRequestError = false,
)

/**
 * Has the same first billing as bankNovemberRegisteredState, but the second element is the October
 * DISPATCHED_ORDERS month instead of June.
 */
val bankNovemberOctoberState = BnplUsageViewData(
    usingBnpl = true,
    billings = listOf(bankNovemberClaimConfirmed, bankOctoberDispatched),
    arrears = emptyList(),
    isUnknownPaymentMethod = false,
    indexBnplFirstView = 0,
    isBankTransferPaymentError = false,
    isBankTransferRequestError = false,
)

/**
 * Follows the same pattern as bankNovemberOctoberState but leads with the arrears-flagged February
 * billing and its matching 2023-02 arrears entry. Both error flags stay false.
 */
val bankFebruaryOctoberState = BnplUsageViewData(
    usingBnpl = true,
    billings = listOf(bankFebruaryClaimConfirmed, bankOctoberDispatched),
    arrears = listOf(
        BnplUsageViewData.MonthlyArrears(YearMonth.parse("2023-02"), BnplUsageViewData.PaymentMethod.BANK_TRANSFER),
    ),
    isUnknownPaymentMethod = false,
    indexBnplFirstView = 0,
    isBankTransferPaymentError = false,
    isBankTransferRequestError = false,
)

/**
 * Combines the two arrears-flagged billings, bank February first and CVS September second, and
 * lists one MonthlyArrears entry for each in the same order. isBankTransferPaymentError is true.
 */
val mixedRepaymentState = BnplUsageViewData(
    usingBnpl = true,
    billings = listOf(bankFebruaryClaimConfirmed, cvsSeptemberPaymentConfirmed),
    arrears = listOf(
        BnplUsageViewData.MonthlyArrears(YearMonth.parse("2023-02"), BnplUsageViewData.PaymentMethod.BANK_TRANSFER),
        BnplUsageViewData.MonthlyArrears(YearMonth.parse("2022-09"), BnplUsageViewData.PaymentMethod.CVS_PAYMENT),
    ),
    isUnknownPaymentMethod = false,
    indexBnplFirstView = 0,
    isBankTransferPaymentError = true,
    isBankTransferRequestError = false,
)
