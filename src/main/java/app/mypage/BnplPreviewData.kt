package app.mypage

import java.time.YearMonth

/**
 * Top-level fixtures are built once, when this file's class first loads. YearMonth.parse accepts
 * only the exact yyyy-MM form and throws on anything else, so one bad month string fails every
 * fixture here.
 */
private val cvsJuneNoTransaction = BnplUsageViewData.Billing(
    month = YearMonth.parse("2022-06"),
    paymentMethod = BnplUsageViewData.PaymentMethod.CVS_PAYMENT,
    billingStatus = BnplUsageViewData.BillingStatus.NO_TRANSACTIONS,
    isConfirmed = false,
    cvsPaymentInfo = null,
    bankTransferPaymentInfo = null,
    paymentTime = null,
    amountTaxIncluded = 0,
    feeTransferRequestStatus = BnplUsageViewData.FeeTransferRequestStatus.UNAPPLIED,
    shouldConfirmPayment = false,
    isPaymentFailed = false,
)
/**
 * In the CVS fixtures, paymentTime is set only on the PAYMENT_CONFIRMED entries. Dispatched
 * entries already carry an amount of 7500 and both payment strings.
 */
private val cvsJulyDispatched = BnplUsageViewData.Billing(
    month = YearMonth.parse("2022-07"),
    paymentMethod = BnplUsageViewData.PaymentMethod.CVS_PAYMENT,
    billingStatus = BnplUsageViewData.BillingStatus.DISPATCHED_ORDERS,
    isConfirmed = false,
    cvsPaymentInfo = BnplUsageViewData.CvsPaymentInfo("8月1日", "8月15日"),
    bankTransferPaymentInfo = null,
    paymentTime = null,
    amountTaxIncluded = 7500,
    feeTransferRequestStatus = BnplUsageViewData.FeeTransferRequestStatus.UNAPPLIED,
    shouldConfirmPayment = false,
    isPaymentFailed = false,
)
private val cvsAugustClaimConfirmed = BnplUsageViewData.Billing(
    month = YearMonth.parse("2022-08"),
    paymentMethod = BnplUsageViewData.PaymentMethod.CVS_PAYMENT,
    billingStatus = BnplUsageViewData.BillingStatus.CLAIM_CONFIRMED,
    isConfirmed = false,
    cvsPaymentInfo = BnplUsageViewData.CvsPaymentInfo("8月1日", "8月15日"),
    bankTransferPaymentInfo = null,
    paymentTime = null,
    amountTaxIncluded = 7500,
    feeTransferRequestStatus = BnplUsageViewData.FeeTransferRequestStatus.UNAPPLIED,
    shouldConfirmPayment = false,
    isPaymentFailed = false,
)
/**
 * shouldConfirmPayment is true only in the two CONFIRMING_PAYMENT fixtures: this one and
 * bankDecemberConfirming.
 */
private val cvsSeptemberConfirming = BnplUsageViewData.Billing(
    month = YearMonth.parse("2022-09"),
    paymentMethod = BnplUsageViewData.PaymentMethod.CVS_PAYMENT,
    billingStatus = BnplUsageViewData.BillingStatus.CONFIRMING_PAYMENT,
    isConfirmed = false,
    cvsPaymentInfo = BnplUsageViewData.CvsPaymentInfo("8月1日", "8月15日"),
    bankTransferPaymentInfo = null,
    paymentTime = null,
    amountTaxIncluded = 7500,
    feeTransferRequestStatus = BnplUsageViewData.FeeTransferRequestStatus.UNAPPLIED,
    shouldConfirmPayment = true,
    isPaymentFailed = false,
)
/**
 * This is one of only two fixtures with isConfirmed = true; the other is
 * bankFebruaryClaimConfirmed.
 */
private val cvsSeptemberPaymentConfirmed = BnplUsageViewData.Billing(
    month = YearMonth.parse("2022-09"),
    paymentMethod = BnplUsageViewData.PaymentMethod.CVS_PAYMENT,
    billingStatus = BnplUsageViewData.BillingStatus.PAYMENT_CONFIRMED,
    isConfirmed = true,
    cvsPaymentInfo = BnplUsageViewData.CvsPaymentInfo("8月1日", "8月15日"),
    bankTransferPaymentInfo = null,
    paymentTime = "8月15日",
    amountTaxIncluded = 7500,
    feeTransferRequestStatus = BnplUsageViewData.FeeTransferRequestStatus.UNAPPLIED,
    shouldConfirmPayment = false,
    isPaymentFailed = false,
)
/**
 * It has the same values as cvsSeptemberPaymentConfirmed except isConfirmed = false, so that one
 * flag is the only difference between the pair.
 */
private val cvsSeptemberDispatched = BnplUsageViewData.Billing(
    month = YearMonth.parse("2022-09"),
    paymentMethod = BnplUsageViewData.PaymentMethod.CVS_PAYMENT,
    billingStatus = BnplUsageViewData.BillingStatus.PAYMENT_CONFIRMED,
    isConfirmed = false,
    cvsPaymentInfo = BnplUsageViewData.CvsPaymentInfo("8月1日", "8月15日"),
    bankTransferPaymentInfo = null,
    paymentTime = "8月15日",
    amountTaxIncluded = 7500,
    feeTransferRequestStatus = BnplUsageViewData.FeeTransferRequestStatus.UNAPPLIED,
    shouldConfirmPayment = false,
    isPaymentFailed = false,
)
/**
 * The failure here is only feeTransferRequestStatus = FAILED, and the amount is 0. No fixture in
 * this file sets isPaymentFailed to true.
 */
private val cvsJanuaryFailed = BnplUsageViewData.Billing(
    month = YearMonth.parse("2022-01"),
    paymentMethod = BnplUsageViewData.PaymentMethod.CVS_PAYMENT,
    billingStatus = BnplUsageViewData.BillingStatus.NO_TRANSACTIONS,
    isConfirmed = false,
    cvsPaymentInfo = BnplUsageViewData.CvsPaymentInfo("1月15日", "1月31日"),
    bankTransferPaymentInfo = null,
    paymentTime = null,
    amountTaxIncluded = 0,
    feeTransferRequestStatus = BnplUsageViewData.FeeTransferRequestStatus.FAILED,
    shouldConfirmPayment = false,
    isPaymentFailed = false,
)
/**
 * There is no bankTransferPaymentInfo and the amount is 0, but the fee-transfer status is
 * REGISTERED, as in every bank fixture.
 */
private val bankJuneRegistered = BnplUsageViewData.Billing(
    month = YearMonth.parse("2022-06"),
    paymentMethod = BnplUsageViewData.PaymentMethod.BANK_TRANSFER,
    billingStatus = BnplUsageViewData.BillingStatus.NO_TRANSACTIONS,
    isConfirmed = false,
    cvsPaymentInfo = null,
    bankTransferPaymentInfo = null,
    paymentTime = null,
    amountTaxIncluded = 0,
    feeTransferRequestStatus = BnplUsageViewData.FeeTransferRequestStatus.REGISTERED,
    shouldConfirmPayment = false,
    isPaymentFailed = false,
)
/**
 * Unlike the CVS fixtures, bank entries set paymentTime before PAYMENT_CONFIRMED; here it is set
 * while the status is still DISPATCHED_ORDERS.
 */
private val bankOctoberDispatched = BnplUsageViewData.Billing(
    month = YearMonth.parse("2022-10"),
    paymentMethod = BnplUsageViewData.PaymentMethod.BANK_TRANSFER,
    billingStatus = BnplUsageViewData.BillingStatus.DISPATCHED_ORDERS,
    isConfirmed = false,
    cvsPaymentInfo = null,
    bankTransferPaymentInfo = BnplUsageViewData.BankTransferPaymentInfo("10月27日"),
    paymentTime = "10月15日",
    amountTaxIncluded = 7500,
    feeTransferRequestStatus = BnplUsageViewData.FeeTransferRequestStatus.REGISTERED,
    shouldConfirmPayment = false,
    isPaymentFailed = false,
)
/**
 * This fixture and the following three are not private, so code in other files can use them; the
 * CVS fixtures are file-private.
 */
val bankNovemberClaimConfirmed = BnplUsageViewData.Billing(
    month = YearMonth.parse("2022-11"),
    paymentMethod = BnplUsageViewData.PaymentMethod.BANK_TRANSFER,
    billingStatus = BnplUsageViewData.BillingStatus.CLAIM_CONFIRMED,
    isConfirmed = false,
    cvsPaymentInfo = null,
    bankTransferPaymentInfo = BnplUsageViewData.BankTransferPaymentInfo("11月27日"),
    paymentTime = "11月15日",
    amountTaxIncluded = 7500,
    feeTransferRequestStatus = BnplUsageViewData.FeeTransferRequestStatus.REGISTERED,
    shouldConfirmPayment = false,
    isPaymentFailed = false,
)
val bankDecemberConfirming = BnplUsageViewData.Billing(
    month = YearMonth.parse("2022-12"),
    paymentMethod = BnplUsageViewData.PaymentMethod.BANK_TRANSFER,
    billingStatus = BnplUsageViewData.BillingStatus.CONFIRMING_PAYMENT,
    isConfirmed = false,
    cvsPaymentInfo = null,
    bankTransferPaymentInfo = BnplUsageViewData.BankTransferPaymentInfo("12月27日"),
    paymentTime = "12月15日",
    amountTaxIncluded = 7500,
    feeTransferRequestStatus = BnplUsageViewData.FeeTransferRequestStatus.REGISTERED,
    shouldConfirmPayment = true,
    isPaymentFailed = false,
)
val bankJanuaryPaymentConfirmed = BnplUsageViewData.Billing(
    month = YearMonth.parse("2023-01"),
    paymentMethod = BnplUsageViewData.PaymentMethod.BANK_TRANSFER,
    billingStatus = BnplUsageViewData.BillingStatus.PAYMENT_CONFIRMED,
    isConfirmed = false,
    cvsPaymentInfo = null,
    bankTransferPaymentInfo = BnplUsageViewData.BankTransferPaymentInfo("1月27日"),
    paymentTime = "1月15日",
    amountTaxIncluded = 7500,
    feeTransferRequestStatus = BnplUsageViewData.FeeTransferRequestStatus.REGISTERED,
    shouldConfirmPayment = false,
    isPaymentFailed = false,
)
/**
 * CLAIM_CONFIRMED is paired with isConfirmed = true. The flag is set independently of
 * billingStatus, as cvsSeptemberDispatched also shows.
 */
val bankFebruaryClaimConfirmed = BnplUsageViewData.Billing(
    month = YearMonth.parse("2023-02"),
    paymentMethod = BnplUsageViewData.PaymentMethod.BANK_TRANSFER,
    billingStatus = BnplUsageViewData.BillingStatus.CLAIM_CONFIRMED,
    isConfirmed = true,
    cvsPaymentInfo = null,
    bankTransferPaymentInfo = BnplUsageViewData.BankTransferPaymentInfo("2月27日"),
    paymentTime = "2月15日",
    amountTaxIncluded = 7500,
    feeTransferRequestStatus = BnplUsageViewData.FeeTransferRequestStatus.REGISTERED,
    shouldConfirmPayment = false,
    isPaymentFailed = false,
)
/**
 * This is a bank-transfer entry that carries cvsPaymentInfo and a null bankTransferPaymentInfo.
 * Only allMethodsState uses it.
 */
private val bankFebruaryPaymentConfirmed = BnplUsageViewData.Billing(
    month = YearMonth.parse("2023-02"),
    paymentMethod = BnplUsageViewData.PaymentMethod.BANK_TRANSFER,
    billingStatus = BnplUsageViewData.BillingStatus.PAYMENT_CONFIRMED,
    isConfirmed = false,
    cvsPaymentInfo = BnplUsageViewData.CvsPaymentInfo("2月30日", "2月15日"),
    bankTransferPaymentInfo = null,
    paymentTime = "2月15日",
    amountTaxIncluded = 7500,
    feeTransferRequestStatus = BnplUsageViewData.FeeTransferRequestStatus.REGISTERED,
    shouldConfirmPayment = false,
    isPaymentFailed = false,
)

/**
 * Each of the 14 Billing fixtures appears exactly once. Each MonthlyArrears pairs a month with a
 * method: 2022-07 for CVS and 2022-10 for bank.
 */
val allMethodsState = BnplUsageViewData(
    shouldDisplay = true,
    billingLists = listOf(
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
    monthlyArrearsList = listOf(
        BnplUsageViewData.MonthlyArrears(YearMonth.parse("2022-07"), BnplUsageViewData.PaymentMethod.CVS_PAYMENT),
        BnplUsageViewData.MonthlyArrears(YearMonth.parse("2022-10"), BnplUsageViewData.PaymentMethod.BANK_TRANSFER),
    ),
    isLoading = false,
    loadingProgress = 0,
    isLoaded = true,
    isFailedToLoad = true,
)

/**
 * This is the only state with shouldDisplay = false. Both lists are empty and no load flag is set.
 */
val emptyState = BnplUsageViewData(
    shouldDisplay = false,
    billingLists = emptyList(),
    monthlyArrearsList = emptyList(),
    isLoading = false,
    loadingProgress = 0,
    isLoaded = false,
    isFailedToLoad = false,
)

/**
 * It pairs a CVS entry and a bank entry for the same month, 2022-06, both with a zero amount.
 */
val cvsBankPairState = BnplUsageViewData(
    shouldDisplay = true,
    billingLists = listOf(cvsJuneNoTransaction, bankJuneRegistered),
    monthlyArrearsList = emptyList(),
    isLoading = false,
    loadingProgress = 0,
    isLoaded = false,
    isFailedToLoad = false,
)

/**
 * It holds the same two entries as cvsJuneJulyState in reverse order. The two states also differ
 * in loadingProgress: 0 here and 1 there.
 */
val cvsJulyPairState = BnplUsageViewData(
    shouldDisplay = true,
    billingLists = listOf(cvsJulyDispatched, cvsJuneNoTransaction),
    monthlyArrearsList = emptyList(),
    isLoading = false,
    loadingProgress = 0,
    isLoaded = false,
    isFailedToLoad = false,
)

/**
 * The single arrears month, 2022-09, matches the month of the first billing entry.
 */
val cvsSeptemberSingleState = BnplUsageViewData(
    shouldDisplay = true,
    billingLists = listOf(cvsSeptemberPaymentConfirmed, cvsJuneNoTransaction),
    monthlyArrearsList = listOf(
        BnplUsageViewData.MonthlyArrears(YearMonth.parse("2022-09"), BnplUsageViewData.PaymentMethod.CVS_PAYMENT),
    ),
    isLoading = false,
    loadingProgress = 0,
    isLoaded = false,
    isFailedToLoad = false,
)

/**
 * isFailedToLoad is set while isLoaded stays false.
 */
val cvsAugustJanuaryState = BnplUsageViewData(
    shouldDisplay = true,
    billingLists = listOf(cvsAugustClaimConfirmed, cvsJanuaryFailed),
    monthlyArrearsList = emptyList(),
    isLoading = false,
    loadingProgress = 0,
    isLoaded = false,
    isFailedToLoad = true,
)

/**
 * loadingProgress is 1 while isLoading is false, as in five other states; every other state uses
 * 0.
 */
val cvsJuneJulyState = BnplUsageViewData(
    shouldDisplay = true,
    billingLists = listOf(cvsJuneNoTransaction, cvsJulyDispatched),
    monthlyArrearsList = emptyList(),
    isLoading = false,
    loadingProgress = 1,
    isLoaded = false,
    isFailedToLoad = false,
)

val cvsSeptemberJuneState = BnplUsageViewData(
    shouldDisplay = true,
    billingLists = listOf(cvsSeptemberDispatched, cvsJuneNoTransaction),
    monthlyArrearsList = emptyList(),
    isLoading = false,
    loadingProgress = 1,
    isLoaded = false,
    isFailedToLoad = false,
)

val cvsSeptemberJulyState = BnplUsageViewData(
    shouldDisplay = true,
    billingLists = listOf(cvsSeptemberDispatched, cvsJulyDispatched),
    monthlyArrearsList = emptyList(),
    isLoading = false,
    loadingProgress = 1,
    isLoaded = false,
    isFailedToLoad = false,
)

val cvsConfirmingJuneState = BnplUsageViewData(
    shouldDisplay = true,
    billingLists = listOf(cvsSeptemberConfirming, cvsJuneNoTransaction),
    monthlyArrearsList = emptyList(),
    isLoading = false,
    loadingProgress = 0,
    isLoaded = false,
    isFailedToLoad = false,
)

val bankDecemberRegisteredState = BnplUsageViewData(
    shouldDisplay = true,
    billingLists = listOf(bankDecemberConfirming, bankJuneRegistered),
    monthlyArrearsList = emptyList(),
    isLoading = false,
    loadingProgress = 0,
    isLoaded = false,
    isFailedToLoad = false,
)

/**
 * The same Billing instance appears twice, so the list holds two identical June entries.
 */
val bankRegisteredOnlyState = BnplUsageViewData(
    shouldDisplay = true,
    billingLists = listOf(bankJuneRegistered, bankJuneRegistered),
    monthlyArrearsList = emptyList(),
    isLoading = false,
    loadingProgress = 0,
    isLoaded = false,
    isFailedToLoad = false,
)

/**
 * isLoaded is true only here, in mixedRepaymentState and in allMethodsState. The arrears month
 * matches the first billing entry.
 */
val bankFebruaryRegisteredState = BnplUsageViewData(
    shouldDisplay = true,
    billingLists = listOf(bankFebruaryClaimConfirmed, bankJuneRegistered),
    monthlyArrearsList = listOf(
        BnplUsageViewData.MonthlyArrears(YearMonth.parse("2023-02"), BnplUsageViewData.PaymentMethod.BANK_TRANSFER),
    ),
    isLoading = false,
    loadingProgress = 0,
    isLoaded = true,
    isFailedToLoad = false,
)

val bankJuneOctoberState = BnplUsageViewData(
    shouldDisplay = true,
    billingLists = listOf(bankJuneRegistered, bankOctoberDispatched),
    monthlyArrearsList = emptyList(),
    isLoading = false,
    loadingProgress = 1,
    isLoaded = false,
    isFailedToLoad = false,
)

val bankJanuaryRegisteredState = BnplUsageViewData(
    shouldDisplay = true,
    billingLists = listOf(bankJanuaryPaymentConfirmed, bankJuneRegistered),
    monthlyArrearsList = emptyList(),
    isLoading = false,
    loadingProgress = 1,
    isLoaded = false,
    isFailedToLoad = false,
)

val bankJanuaryOctoberState = BnplUsageViewData(
    shouldDisplay = true,
    billingLists = listOf(bankJanuaryPaymentConfirmed, bankOctoberDispatched),
    monthlyArrearsList = emptyList(),
    isLoading = false,
    loadingProgress = 1,
    isLoaded = false,
    isFailedToLoad = false,
)

val bankOctoberRegisteredState = BnplUsageViewData(
    shouldDisplay = true,
    billingLists = listOf(bankOctoberDispatched, bankJuneRegistered),
    monthlyArrearsList = emptyList(),
    isLoading = false,
    loadingProgress = 0,
    isLoaded = false,
    isFailedToLoad = false,
)

val bankNovemberRegisteredState = BnplUsageViewData(
    shouldDisplay = true,
    billingLists = listOf(bankNovemberClaimConfirmed, bankJuneRegistered),
    monthlyArrearsList = emptyList(),
    isLoading = false,
    loadingProgress = 0,
    isLoaded = false,
    isFailedToLoad = false,
)

val bankNovemberOctoberState = BnplUsageViewData(
    shouldDisplay = true,
    billingLists = listOf(bankNovemberClaimConfirmed, bankOctoberDispatched),
    monthlyArrearsList = emptyList(),
    isLoading = false,
    loadingProgress = 0,
    isLoaded = false,
    isFailedToLoad = false,
)

/**
 * It has the same arrears entry as bankFebruaryRegisteredState, but isLoaded is false.
 */
val bankFebruaryOctoberState = BnplUsageViewData(
    shouldDisplay = true,
    billingLists = listOf(bankFebruaryClaimConfirmed, bankOctoberDispatched),
    monthlyArrearsList = listOf(
        BnplUsageViewData.MonthlyArrears(YearMonth.parse("2023-02"), BnplUsageViewData.PaymentMethod.BANK_TRANSFER),
    ),
    isLoading = false,
    loadingProgress = 0,
    isLoaded = false,
    isFailedToLoad = false,
)

/**
 * Methods are mixed. The arrears follow the billing order, bank 2023-02 then CVS 2022-09, so both
 * lists run newest month first.
 */
val mixedRepaymentState = BnplUsageViewData(
    shouldDisplay = true,
    billingLists = listOf(bankFebruaryClaimConfirmed, cvsSeptemberPaymentConfirmed),
    monthlyArrearsList = listOf(
        BnplUsageViewData.MonthlyArrears(YearMonth.parse("2023-02"), BnplUsageViewData.PaymentMethod.BANK_TRANSFER),
        BnplUsageViewData.MonthlyArrears(YearMonth.parse("2022-09"), BnplUsageViewData.PaymentMethod.CVS_PAYMENT),
    ),
    isLoading = false,
    loadingProgress = 0,
    isLoaded = true,
    isFailedToLoad = false,
)
