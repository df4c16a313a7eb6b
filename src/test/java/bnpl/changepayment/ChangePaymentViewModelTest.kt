/*
 * Drives ChangePaymentViewModel against the server that ApiStandIn runs, with both repositories
 * over one BnplStandIn data store. The first two tests sign in, start the server and set fields of
 * its bnpl record before building the view model. The third builds the view model without a
 * session and waits for Idle. The view model's flows are kept collected in a MainScope, and
 * BnplStandIn.awaitMain waits until the state becomes Success. tearDown cancels those collectors
 * and stops the server, so every test builds its own view model.
 */
package bnpl.changepayment

import app.bnpl.ChangePaymentCvsRepository
import app.bnpl.PaymentMethodDetailRepository
import app.deeplink.AutoBackupState
import bnpl.BnplStandIn
import bnpl.changepayment.ChangePaymentViewModel.ChangePaymentUiState
import bnpl.changepayment.ChangePaymentViewData.CardType
import bnpl.changepayment.ChangePaymentViewData.PaymentMethodStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prefs.PaySessionStore
import standin.ApiStandIn

/**
 * The payment-method screen lists the method in use first; switching to convenience-store
 * payment reloads it and shows the toast.
 */
@RunWith(RobolectricTestRunner::class)
class ChangePaymentViewModelTest {

    /**
     * Launches on Dispatchers.Main, the Robolectric main looper; JUnit makes a new instance per
     * test, so each test has its own scope.
     */
    private val scope = MainScope()

    @After
    fun tearDown() {
        scope.cancel()
        ApiStandIn.stop()
    }

    private fun viewModel(): ChangePaymentViewModel {
        // Both repositories share this one data store instance.
        val dataStore = BnplStandIn.bnplDataStore()
        return ChangePaymentViewModel(
            PaymentMethodDetailRepository(dataStore, Dispatchers.IO),
            ChangePaymentCvsRepository(dataStore, Dispatchers.IO),
            AutoBackupState(PaySessionStore(BnplStandIn.context)),
        ).also { vm ->
            // The screen collects these; they run only while someone does.
            scope.launch { vm.state.collect {} }
            scope.launch { vm.toastVisible.collect {} }
        }
    }

    /**
     * Blocks until the state is Success and unwraps it; called after a reload, it returns the
     * newest data.
     */
    private fun ChangePaymentViewModel.loaded(): ChangePaymentViewData {
        BnplStandIn.awaitMain { state.value is ChangePaymentUiState.Success }
        return (state.value as ChangePaymentUiState.Success).changePaymentViewData
    }

    @Test
    fun switchingFromAccountTransferToConvenienceStorePayment() {
        BnplStandIn.signIn()
        ApiStandIn.start()
        // store is read only after start has run, which the non-null assertion relies on.
        ApiStandIn.store!!.bnpl.apply {
            addProperty("payment_method", "bank_transfer")
            addProperty("account_transfer_request_status", "registered")
        }
        val viewModel = viewModel()

        val before = viewModel.loaded()
        assertEquals(listOf(CardType.BANK_TRANSFER, CardType.CVS), before.cardTypes)
        assertEquals(PaymentMethodStatus.USED, before.bankTransferPaymentInfo.status)
        assertEquals("青空銀行", before.bankTransferPaymentInfo.bankName)

        // Waits first for the toast, then for a Success whose first card is CVS, and only then
        // reads the reloaded data.
        viewModel.changePaymentMethodToCvs()
        BnplStandIn.awaitMain { viewModel.toastVisible.value }
        BnplStandIn.awaitMain {
            (viewModel.state.value as? ChangePaymentUiState.Success)?.changePaymentViewData?.cardTypes?.first() == CardType.CVS
        }
        val after = viewModel.loaded()
        assertEquals(PaymentMethodStatus.USED, after.cvsPaymentInfo.status)
        assertEquals(PaymentMethodStatus.NOT_USED, after.bankTransferPaymentInfo.status)
    }

    @Test
    fun aPendingApplicationShowsAsRequested() {
        BnplStandIn.signIn()
        ApiStandIn.start()
        // With no payment_method set, an applying request lists CVS first and marks bank transfer
        // as requested.
        ApiStandIn.store!!.bnpl.addProperty("account_transfer_request_status", "applying")

        val data = viewModel().loaded()

        assertEquals(listOf(CardType.CVS, CardType.BANK_TRANSFER), data.cardTypes)
        assertEquals(PaymentMethodStatus.REQUESTED, data.bankTransferPaymentInfo.status)
    }

    @Test
    fun withoutAPaySessionTheScreenAsksForLogin() {
        // There is no signIn here, so there is no pay session and the state settles on Idle.
        val viewModel = viewModel()
        BnplStandIn.awaitMain { viewModel.state.value == ChangePaymentUiState.Idle }
    }
}
