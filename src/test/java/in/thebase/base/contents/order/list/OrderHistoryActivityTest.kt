/*
 * Opens the order list through AppNavigator.openReferral and checks three things: both orders'
 * shops are listed, a touch on a shop name opens OrderHistoryDetailActivity, and a guest gets a
 * log-in prompt whose button opens a dialog holding a WebView. signIn sets a new random device key
 * and the seeded PAY session before each test; the guest test clears the session afterwards.
 * RunningApp.start and stop run once around the class.
 */
package `in`.thebase.base.contents.order.list

import android.app.Activity
import android.app.Application
import android.view.View
import android.webkit.WebView
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import core.AppNavigator
import `in`.thebase.base.R
import `in`.thebase.base.contents.order.detail.OrderHistoryDetailActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import prefs.AppPrefs
import prefs.PaySessionStore
import prefs.PrefManager
import start.RunningApp
import start.ScreenText
import start.fingerOn
import start.open
import java.util.UUID

/** The order history as the app opens it (AppNavigator.openReferral), from the stand-in's orders. */
@RunWith(RobolectricTestRunner::class)
class OrderHistoryActivityTest {

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun signIn() {
        // A random key per test, so no device data carries over from earlier tests.
        AppPrefs(PrefManager(app)).uniqueKey = "device-" + UUID.randomUUID()
        PaySessionStore(app).setPaySessionId("seed-session")
    }

    @Test
    fun theOrdersAreListedWithTheirShops() {
        val history = open<Activity> { AppNavigator().openReferral(it) }

        val shown = ScreenText.views(history)
        assertTrue(shown.toString(), shown.contains("青空雑貨店"))
        // Fails with the shown texts if こもれび珈琲's row is missing, for instance when it is not on
        // screen.
        assertTrue("both orders' rows fit on the screen: $shown", shown.contains("こもれび珈琲"))
    }

    /** An order's row, touched where its shop name stands (the item images covered it), opens the order. */
    @Test
    fun anOrderTouchedAtItsShopNameOpensIt() {
        val history = open<Activity> { AppNavigator().openReferral(it) }

        // The tap lands where the text 青空雑貨店 is drawn, so it must reach the row through whatever
        // is drawn there.
        fingerOn(history.window.decorView, "青空雑貨店")

        assertEquals(OrderHistoryDetailActivity::class.java.name, shadowOf(history).nextStartedActivity.component?.className)
    }

    /** A guest (no PAY ID session) is asked to log in, and the prompt's ログイン, touched, opens the sign-in dialog. */
    @Test
    fun aGuestIsAskedToLogInAndTheButtonOpensTheSignIn() {
        // Clears the session signIn has just set.
        PaySessionStore(app).setPaySessionId(null)
        val history = open<Activity> { AppNavigator().openReferral(it) }

        val shown = ScreenText.views(history)
        assertTrue(shown.toString(), shown.contains(app.getString(R.string.order_history_login_text_1)))
        // findViewsWithText matches any text containing ログイン, so the prompt's own text can match
        // too; first { it is Button } keeps the button.
        fingerOn(ArrayList<View>().apply { history.window.decorView.findViewsWithText(this, "ログイン", View.FIND_VIEWS_WITH_TEXT) }.first { it is Button })
        assertTrue(ShadowDialog.getLatestDialog().run { isShowing && findViewById<WebView>(R.id.webview) != null })
    }

    companion object {
        @JvmStatic @BeforeClass fun up() { RunningApp.start() }
        @JvmStatic @AfterClass fun down() { RunningApp.stop() }
    }
}
