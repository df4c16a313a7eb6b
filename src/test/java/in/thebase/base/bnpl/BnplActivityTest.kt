package `in`.thebase.base.bnpl

import android.app.Activity
import android.webkit.WebView
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import bnpl.BnplStandIn
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.ApiStandIn
import start.RunningApp

/**
 * The BNPL host opens on the page its intent names and moves between its routes: the
 * month's bill to the convenience-store choice and the payment slip; the payment method
 * to the account-transfer application.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so that the bill's order rows are laid out below its card.
@Config(qualifiers = "w360dp-h1600dp")
class BnplActivityTest {

    companion object {
        @JvmStatic @BeforeClass fun up() { RunningApp.start() }
        @JvmStatic @AfterClass fun down() { RunningApp.stop() }
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun freshData() {
        // Each test starts from the seed, at the URL the app was given.
        val port = java.net.URI(System.getProperty("base.baseUrl")).port
        ApiStandIn.stop()
        ApiStandIn.start(port)
    }

    /** The host as the app's navigator opens it (AppNavigator.openBillDetail, openAppReview). */
    private fun open(billMonth: String, page: MoveToPage): ActivityScenario<BnplActivity> {
        BnplStandIn.signIn()
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        BnplActivity.start(from, billMonth, page)
        return ActivityScenario.launch(shadowOf(from).nextStartedActivity)
    }

    private fun waitFor(text: String) = compose.waitUntil(20_000) {
        compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun theBillOfTheMonthLeadsToTheConvenienceStoreSlip() {
        ApiStandIn.store!!.bnpl.addProperty("payment_method", "bank_transfer")
        open("2024-06", MoveToPage.BnplDetail)

        waitFor("6月分のご請求")
        compose.onNodeWithText("2024年5月").assertExists()
        waitFor("こもれび珈琲")
        compose.onNodeWithText("2,250円").assertExists()

        compose.onNodeWithText("コンビニで支払う").performClick()
        waitFor("コンビニ払込票")
        compose.onNodeWithText("コンビニ払込票").performClick()
        compose.onNodeWithText("バーコードを表示").performClick()

        waitFor("この画面をレジで提示してください")
        compose.onNodeWithText("2,440").assertExists()
        compose.onNodeWithText("7月20日").assertExists()
    }

    @Test
    fun theConvenienceStoreChoiceOpensAsTheFirstPage() {
        open("2024-06", MoveToPage.CvsSelection)

        waitFor("コンビニ払込票")
    }

    @Test
    fun applyingForAccountTransferOpensTheApplicationPage() {
        val scenario = open("Test", MoveToPage.PaymentChange)

        waitFor("口座振替を申し込む")
        compose.onNodeWithText("利用中").assertExists()
        compose.onNodeWithText("口座振替を申し込む").performClick()
        waitFor("同意して申し込む")
        compose.onNodeWithText("同意して申し込む").performClick()

        // The application page is a web view (Robolectric loads nothing into it).
        compose.waitUntil(20_000) { webViewShown(scenario) }
    }

    private fun webViewShown(scenario: ActivityScenario<BnplActivity>): Boolean {
        var shown = false
        scenario.onActivity { shown = findWebView(it.window.decorView) != null }
        return shown
    }

    private fun findWebView(view: android.view.View): WebView? = when (view) {
        is WebView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }
}
