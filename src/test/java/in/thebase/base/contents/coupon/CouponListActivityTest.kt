/*
 * Robolectric tests of the coupon list and coupon detail screens, each opened through AppNavigator
 * with the app started once for the class. Before each test a pay session id is stored. Each test
 * then checks the screen's texts, the clipboard, or the stockedCoupons collection of ApiStandIn's
 * store. That collection is shared by every test in the class, so a test that empties it puts the
 * coupons back.
 */
package `in`.thebase.base.contents.coupon

import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import core.AppNavigator
import `in`.thebase.base.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import start.fingerOn
import start.open

/**
 * My coupons as the app opens them: the list from My page (AppNavigator.openInvite)
 * and a coupon by its id from a link (AppNavigator.openCouponDetail), which stocks it on the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class CouponListActivityTest {

    /**
     * A getter, so every read asks ApplicationProvider for the application context again.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun signIn() {
        // Runs before each test, so every screen opens with this pay session id already stored.
        PaySessionStore(app).setPaySessionId("seed-session")
    }

    @Test
    fun myCouponsListTheStockedCoupon() {
        val list = open<Activity> { AppNavigator().openInvite(it) }

        val shown = ScreenText.views(list)
        // The message is every text found, so a failed run shows what was on screen;
        // any-with-contains lets the title share its view with other text.
        assertTrue(shown.toString(), shown.any { "夏の10%OFFクーポン" in it })
        assertTrue(shown.toString(), "発行数 100枚" in shown)
    }

    @Test
    fun aCouponByIdIsStockedAndItsCodeCopied() {
        // Removing cp2 first means the check below can pass only if opening the detail stocked it
        // again.
        ApiStandIn.store!!.stockedCoupons -= "cp2"
        open<Activity> { AppNavigator().openCouponDetail(it, "cp2") }

        assertTrue("cp2" in ApiStandIn.store!!.stockedCoupons)
        // The !! fails the test at once if nothing was put on the clipboard.
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("KOMO500", clip.getItemAt(0).text.toString())
    }

    /** A usable shop coupon, touched on its ticket where its title stands, copies its code. */
    @Test
    fun aShopCouponTouchedOnItsTicketCopiesItsCode() {
        val list = open<Activity> { AppNavigator().openInvite(it) }

        // The touch is aimed at where the title text is shown, rather than calling a click
        // listener directly.
        fingerOn(list.window.decorView, "夏の10%OFFクーポン")

        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("SUMMER10", clip.getItemAt(0).text.toString())
    }

    /** Pulled to refresh once its only coupon is gone, the list gives way to the empty state. */
    @Test
    fun aRefreshThatFindsNoCouponsShowsTheEmptyState() {
        // FragmentActivity is needed to reach supportFragmentManager below.
        val list = open<FragmentActivity> { AppNavigator().openInvite(it) }
        // Reads the screen once so the list has loaded its coupon before the store is emptied.
        ScreenText.views(list)
        // toSet copies the contents, because clear below empties the same collection this would
        // otherwise refer to.
        val stocked = ApiStandIn.store!!.stockedCoupons.toSet()
        ApiStandIn.store!!.stockedCoupons.clear()
        try {
            // single fails unless exactly one CouponListFragment is attached; onRefresh is called
            // directly in place of the pull gesture.
            list.supportFragmentManager.fragments.filterIsInstance<CouponListFragment>().single().onRefresh()
            RunningApp.settle()
            ScreenText.views(list)
            // A recycler set to GONE is how the empty state shows here.
            assertEquals(View.GONE, list.findViewById<View>(R.id.recycler).visibility)
        } finally {
            // Runs even if an assertion fails, so later tests still find the stocked coupons.
            ApiStandIn.store!!.stockedCoupons += stocked
        }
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
