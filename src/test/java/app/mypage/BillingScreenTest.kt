/*
 * Signs in with BnplStandIn, loads the account's usage through BnplUsageRepository, and converts
 * it with toBnplUsage before any UI exists. BillingScreen then renders that ready data in a bare
 * activity, and its handlers record the selected months and count pay clicks. The server is
 * stopped after each test.
 */
package app.mypage

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.bnpl.BnplUsageRepository
import bnpl.BnplStandIn
import bnpl2.toBnplUsage
import java.time.YearMonth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.ApiStandIn

/**
 * My page's BNPL area shows the account's bills from the server, newest first; the shown
 * month is the one its buttons act on, and a confirmed convenience-store bill can be paid.
 */
@RunWith(RobolectricTestRunner::class)
class BillingScreenTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Stops the API server after each test.
     */
    @After
    fun stopServer() = ApiStandIn.stop()

    @Test
    fun theCardShowsTheNewestBillAndItsButtonsActOnThatMonth() {
        BnplStandIn.signIn()
        // runBlocking waits for the repository's request on Dispatchers.IO, so the screen starts
        // with the loaded data.
        val usage = runBlocking {
            BnplUsageRepository(BnplStandIn.myPageDataStore(), Dispatchers.IO).getBnplUsage().toBnplUsage()
        }
        val selected = mutableListOf<YearMonth>()
        var payClicks = 0
        Robolectric.buildActivity(ComponentActivity::class.java).setup().use { activity ->
            activity.get().setContent {
                BillingScreen(
                    viewData = usage,
                    onBillMonthSelected = { selected += it },
                    onBillingDetailClick = {},
                    onBillingPayClick = { payClicks++ },
                )
            }

            // The heading, status, amount and due date all come from the server's newest bill.
            compose.onNodeWithText("2024年6月分のご請求").assertExists()
            compose.onNodeWithText("請求確定").assertExists()
            compose.onNodeWithText("¥2,440").assertExists()
            compose.onNodeWithText("支払期限 7月20日").assertExists()
            // The pay button is the only interaction in the test.
            compose.onNodeWithText("支払う").performClick()
        }

        // After that one click, exactly the heading's month has been reported as selected, and the
        // pay handler has run once.
        assertEquals(listOf(YearMonth.of(2024, 6)), selected)
        assertEquals(1, payClicks)
    }
}
