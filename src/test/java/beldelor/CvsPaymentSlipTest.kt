/*
 * Runs a RenretecViewModel for the 2024-06 bill against ApiStandIn, with that bill's status
 * switched to confirming_payment in the server's store first. Built without a bill list fetched
 * before it, the view model settles on Failure. Calling markStarted and then onStart reloads, and
 * the state becomes Confirming.
 */
package beldelor

import androidx.lifecycle.SavedStateHandle
import app.bnpl.RenretecDataStore
import app.bnpl.RenretecRepository
import bnpl.BnplStandIn
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import renretec.RenretecViewModel
import standin.ApiStandIn

/**
 * The convenience-store payment slip shows only from a list fetched before it (BnplActivityTest goes that way);
 * a reload tells a payment still being confirmed apart.
 */
@RunWith(RobolectricTestRunner::class)
class CvsPaymentSlipTest {

    @After
    fun stopServer() = ApiStandIn.stop()

    /**
     * The month the slip opens with, under the key the view model reads.
     */
    private val month = SavedStateHandle(mapOf("billMonth" to "2024-06"))

    @Test
    fun aSlipWithoutAFetchedListFailsAndAReloadWhileConfirmingSaysSo() {
        // Signs in before the server starts, so the view model's first request carries a pay
        // session.
        BnplStandIn.signIn()
        ApiStandIn.start()
        // single fails unless exactly one bill has bill_month 2024-06.
        ApiStandIn.store!!.bnpl.getAsJsonArray("bills").map { it.asJsonObject }
            .single { it.get("bill_month").asString == "2024-06" }.addProperty("status", "confirming_payment")
        val slip = RenretecViewModel(RenretecRepository(RenretecDataStore(), BnplStandIn.bnplDataStore()), month)
        // awaitMain idles the main looper until the state matches or gives up after about 5 s.
        BnplStandIn.awaitMain { slip.state.value == RenretecViewModel.UiState.Failure }

        // markStarted comes first, so the following onStart counts as a reload.
        slip.markStarted()
        slip.onStart()
        BnplStandIn.awaitMain { slip.state.value == RenretecViewModel.UiState.Confirming }
    }
}
