package app.home

import android.view.View
import `in`.thebase.base.cart.CheckoutCartActivity
import `in`.thebase.base.contents.coupon.CouponListActivity
import `in`.thebase.base.contents.main.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.ApiStandIn
import start.RunningApp
import start.open
import start.ShadowPlayServices

/** The main screen's toolbar shortcuts (job 16): the cart on the Home tab, the coupon help on the coupon list. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPlayServices::class], instrumentedPackages = ["com.google.android.gms.common"], qualifiers = "w400dp-h4000dp")
class HomeTabTest {

    @Test
    fun toolbarShortcutsOpenTheCartAndTheCouponHelp() {
        val main = RunningApp.launch(MainActivity::class.java)
        main.window.decorView.findViewWithTag<View>("cart").performClick()
        assertEquals(CheckoutCartActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        val coupons = open<CouponListActivity> { CouponListActivity.start(it, null) }
        coupons.window.decorView.findViewWithTag<View>("help_coupon").performClick()
        assertEquals(ApiStandIn.remoteConfig()["coupon_help_url"], shadowOf(coupons).nextStartedActivity.dataString)
    }

    companion object {
        @JvmStatic @BeforeClass fun up() { RunningApp.start() }
        @JvmStatic @AfterClass fun down() { RunningApp.stop() }
    }
}
