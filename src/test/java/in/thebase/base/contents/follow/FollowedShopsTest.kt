package `in`.thebase.base.contents.follow

import android.app.Activity
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.ApiStandIn
import start.RunningApp
import start.listedTexts

/** Job 61: the followed-shops list, as the navigator opens it, after following from a shop page. */
@RunWith(RobolectricTestRunner::class)
class FollowedShopsTest {
    @Test
    fun listShowsTheFollowedShop() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        core.AppNavigator().openShopFollow(from, "komorebi")
        RunningApp.next(from)
        assertTrue(ApiStandIn.store!!.devices.values.any { "komorebi" in it.follows })
        core.AppNavigator().openNotifications(from)
        val shown = listedTexts(RunningApp.next(from).window.decorView)
        assertTrue(shown.toString(), "こもれび珈琲" in shown)
        assertFalse(shown.toString(), "星空アパレル" in shown)
    }

    companion object {
        @JvmStatic @BeforeClass fun up() { RunningApp.start() }
        @JvmStatic @AfterClass fun down() { RunningApp.stop() }
    }
}
