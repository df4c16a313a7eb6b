/*
 * RunningApp starts once for the class; before each test the API server is restarted on the port
 * the app is configured with, and a pay session id is stored. openMyPage switches the bottom bar
 * to the Others tab, and waitFor polls the Compose semantics tree for up to ten seconds, because
 * the BNPL data arrives asynchronously. Activities the screen starts are read from
 * shadowOf(main).nextStartedActivity, or from RunningApp.started for a launch from a link. Some
 * tests change the server's BNPL JSON before opening My page, so the screen reads the changed
 * data.
 */
package app.mypage

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonArray
import `in`.thebase.base.R
import `in`.thebase.base.bnpl.BnplActivity
import `in`.thebase.base.bnpl.MoveToPage
import `in`.thebase.base.contents.main.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prefs.AppPrefs
import prefs.PaySessionStore
import prefs.PrefManager
import standin.ApiStandIn
import start.RunningApp
import start.ShadowPlayServices
import start.shownTexts

/**
 * My page's pay-later area, reached from the launcher through the Others tab: a
 * BNPL user's bill card opens the month's bill with its total; anyone else is led to the deferred-payment page; a
 * bill in a payment method this version doesn't know asks to update the app in the Play Store.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowPlayServices::class], instrumentedPackages = ["com.google.android.gms.common"],
    qualifiers = "w360dp-h1600dp",
)
class MyPageBnplTest {

    companion object {
        @JvmStatic @BeforeClass fun up() { RunningApp.start() }
        @JvmStatic @AfterClass fun down() { RunningApp.stop() }
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun signInOnFreshData() {
        // The port comes from the base.baseUrl system property, so the restarted server listens
        // where the app's client sends its requests.
        val port = java.net.URI(System.getProperty("base.baseUrl")).port
        ApiStandIn.stop()
        ApiStandIn.start(port)
        // The stored pay session id is what the method name calls signing in.
        PaySessionStore(ApplicationProvider.getApplicationContext()).setPaySessionId("seed-session")
    }

    private fun openMyPage(): MainActivity {
        val main = RunningApp.launch(MainActivity::class.java)
        // Setting selectedItemId switches the tab in code, as a tap on the Others item would.
        main.findViewById<BottomNavigationView>(R.id.bottom_nav_bar).selectedItemId = R.id.bottom_nav_others
        RunningApp.settle()
        return main
    }

    /**
     * The text may be part of a longer label; waitUntil fails the test if nothing matches within
     * ten seconds.
     */
    private fun waitFor(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun theBillCardShowsTheNewestBillAndOpensIt() {
        val main = openMyPage()
        waitFor("2024年6月分のご請求")
        compose.onNodeWithText("明細を見る").performClick()
        RunningApp.settle(300)

        val bill = shadowOf(main).nextStartedActivity
        assertEquals(BnplActivity::class.java.name, bill.component!!.className)
        // The bill's month travels as a year-month string with a hyphen under key_bill_month.
        assertEquals("2024-06", bill.getStringExtra("key_bill_month"))

        // The month's bill: 2,250 of orders and 190 of fees.
        val detail = RunningApp.launch(BnplActivity::class.java, bill)
        // The detail screen's texts are read from its views, since it loads on its own.
        compose.waitUntil(10_000) { shownTexts(detail).contains("6月分のご請求") }
        assertTrue(shownTexts(detail).toString(), shownTexts(detail).contains("2,440"))
    }

    @Test
    fun billsInAPaymentMethodThisVersionDoesNotKnowAskForAnUpdateFromThePlayStore() {
        // An unknown payment_method written into the server's BNPL JSON before My page opens turns
        // the card into the update prompt.
        ApiStandIn.store!!.bnpl.addProperty("payment_method", "installment_payment")
        val main = openMyPage()
        waitFor("アプリを更新してください")
        compose.onNodeWithText("アプリを更新してください").performClick()
        RunningApp.settle(300)

        val store = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The prompt opens the app's store listing through a plain VIEW intent.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.app", store.dataString)
    }

    /** A link handed to the app's start, as Android hands it: the BnplActivity page that follows it. */
    private fun pageOpenedBy(link: String): Any? {
        // Turning the walkthroughs off lets the launch go straight to handling the link.
        AppPrefs(PrefManager(ApplicationProvider.getApplicationContext())).run { setShowWalkThrough(false); isShowUpdateWalkThrough = false }
        // The link arrives as a VIEW intent, as the system would deliver it.
        val main = RunningApp.launch(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        RunningApp.settle()
        // The result is the MoveToPage extra of the last BnplActivity started or, if none was
        // started, the class names of everything that was started, so a failed equality check
        // shows what opened instead.
        val started = RunningApp.started(main)
        return started.lastOrNull { it.component?.className == BnplActivity::class.java.name }
            ?.getParcelableExtra<MoveToPage>("key_move_to_page") ?: started.map { it.component?.className }
    }

    @Test
    fun theBnplLinksOpenThePaymentChangeAndTheTransferApplicationsCompletion() {
        // Each link opens BnplActivity on a different page.
        assertEquals(MoveToPage.PaymentChange, pageOpenedBy("baseec://bnpl_change_payment"))
        assertEquals(MoveToPage.AccountTransferRequestCompletionScreen, pageOpenedBy("baseec://bnpl_bank_submitted"))
    }

    @Test
    fun withoutBillsMyPageLeadsToTheDeferredPaymentPage() {
        // Gson's add replaces the existing bills member with an empty array, so the account has no
        // bills.
        ApiStandIn.store!!.bnpl.add("bills", JsonArray())
        val main = openMyPage()
        waitFor("後払いについて")
        compose.onNodeWithText("後払いについて").performClick()
        RunningApp.settle(300)

        // With no bills, the deferred-payment link opens an outside address.
        assertEquals("https://service.example/atobarai", shadowOf(main).nextStartedActivity.data.toString())
    }
}
