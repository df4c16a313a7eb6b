package beldelor

import androidx.lifecycle.SavedStateHandle
import app.bnpl.BeldeLorRepository
import app.bnpl.RenretecDataStore
import app.bnpl.RenretecRepository
import bnpl.BnplStandIn
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import renretec.RenretecViewModel
import standin.ApiStandIn

/**
 * Job 99: the month's convenience stores are listed; the payment slip then shows from the list
 * just fetched, and a reload tells a payment still being confirmed apart.
 */
@RunWith(RobolectricTestRunner::class)
class CvsPaymentSlipTest {

    @After
    fun stopServer() = ApiStandIn.stop()

    private val month = SavedStateHandle(mapOf("billMonth" to "2024-06"))

    @Test
    fun theChosenStoresSlipShowsTheMonthsAmounts() {
        BnplStandIn.signIn()
        val dataStore = BnplStandIn.bnplDataStore()
        val renretecRepository = RenretecRepository(RenretecDataStore(), dataStore)
        val selection = BeldeLorViewModel(BeldeLorRepository(dataStore, Dispatchers.IO), renretecRepository, month)
        BnplStandIn.awaitMain { selection.state.value is BeldeLorViewModel.BeldeLorUiState.Success }

        val stores = (selection.state.value as BeldeLorViewModel.BeldeLorUiState.Success).viewData
        assertEquals("2024-06", stores.billMonth)
        val store = stores.cvsList.single()
        assertTrue(store.active)
        assertTrue(store.cvsType is BeldeLorEvent.Reload)

        val slip = RenretecViewModel(renretecRepository, month)
        BnplStandIn.awaitMain { slip.state.value is RenretecViewModel.UiState.Success }
        val viewData = (slip.state.value as RenretecViewModel.UiState.Success).viewData
        assertEquals("2,440", viewData.totalPriceText)
        assertEquals("2,250", viewData.priceText)
        assertEquals("190", viewData.feeText)
        assertEquals("7月20日", viewData.deadLine)
        assertEquals(listOf("ご利用金額" to "2,250"), viewData.otherAmounts.map { it.name to it.amountText })
    }

    @Test
    fun aSlipWithoutAFetchedListFailsAndAReloadWhileConfirmingSaysSo() {
        BnplStandIn.signIn()
        ApiStandIn.start()
        ApiStandIn.store!!.bnpl.getAsJsonArray("bills").map { it.asJsonObject }
            .single { it.get("bill_month").asString == "2024-06" }.addProperty("status", "confirming_payment")
        val slip = RenretecViewModel(RenretecRepository(RenretecDataStore(), BnplStandIn.bnplDataStore()), month)
        BnplStandIn.awaitMain { slip.state.value == RenretecViewModel.UiState.Failure }

        slip.markStarted()
        slip.onStart()
        BnplStandIn.awaitMain { slip.state.value == RenretecViewModel.UiState.Confirming }
    }
}
