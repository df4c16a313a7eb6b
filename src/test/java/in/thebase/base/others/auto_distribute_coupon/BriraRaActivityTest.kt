/*
 * Robolectric test that opens the coupon screen through AppNavigator.openCouponExpiry and checks
 * the texts it shows. A pay session id is stored before each test so the screen opens signed in,
 * and RunningApp is started once for the class and stopped after it.
 */
package `in`.thebase.base.others.auto_distribute_coupon

import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import core.AppNavigator
import `in`.thebase.base.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prefs.PaySessionStore
import standin.ApiStandIn
import start.RunningApp
import start.ScreenText
import start.open

/**
 * The auto-distributed coupon as a link opens it (AppNavigator.openCouponExpiry),
 * from the stand-in's distributed coupons.
 */
@RunWith(RobolectricTestRunner::class)
class BriraRaActivityTest {

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun signIn() {
        PaySessionStore(app).setPaySessionId("seed-session")
    }

    /**
     * The expiry passed is now plus 86,400,000 ms, one day ahead, so the coupon opens with an end
     * time in the future.
     */
    private fun openCoupon(): Activity = open<Activity> { AppNavigator().openCouponExpiry(it, 501, System.currentTimeMillis() + 86_400_000L) }

    @Test
    fun theCouponShowsItsShopAndTheItemsItAppliesTo() {
        openCoupon()

        val shown = ScreenText.shown()
        assertTrue(shown.toString(), shown.containsAll(listOf("こもれび珈琲から特別クーポン", "こもれび珈琲", "珈琲豆が15%OFF")))
        // The code may sit inside a longer text, so only containment is checked, not an exact
        // match.
        assertTrue(shown.any { "BEANS15" in it })
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun up() {
            RunningApp.start()
        }

        @JvmStatic
        @AfterClass
        fun down() {
            RunningApp.stop()
        }
    }
}
