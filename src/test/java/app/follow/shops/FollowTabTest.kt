package app.follow.shops

import android.app.Activity
import android.os.Looper
import `in`.thebase.base.contents.main.MainActivity
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.RunningApp
import start.ShadowPlayServices
import start.listedTexts

/** Job 59: the Follow tab of the main screen, opened as MainActivity.openFollowTab opens it, with the followed shop's icon and the new-items tab. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPlayServices::class], instrumentedPackages = ["com.google.android.gms.common"])
class FollowTabTest {
    @Test
    fun followTabShowsTheFollowedShop() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        core.AppNavigator().openShopFollow(from, "komorebi")
        RunningApp.next(from)
        MainActivity.openFollowTab(from)
        val main = RunningApp.next(from)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        RunningApp.settle()
        val shown = listedTexts(main.window.decorView)
        assertTrue(shown.toString(), "こもれび珈琲" in shown)
        assertTrue(shown.toString(), "新着アイテム" in shown)
    }

    companion object {
        @JvmStatic @BeforeClass fun up() { RunningApp.start() }
        @JvmStatic @AfterClass fun down() { RunningApp.stop() }
    }
}
