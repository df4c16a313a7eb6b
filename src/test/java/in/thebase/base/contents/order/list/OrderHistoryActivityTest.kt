package `in`.thebase.base.contents.order.list

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import core.AppNavigator
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prefs.AppPrefs
import prefs.PaySessionStore
import prefs.PrefManager
import start.RunningApp
import start.ScreenText
import start.open
import java.util.UUID

/** The order history (job 69) as the app opens it (AppNavigator.openReferral), from the stand-in's orders. */
@RunWith(RobolectricTestRunner::class)
class OrderHistoryActivityTest {

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun signIn() {
        AppPrefs(PrefManager(app)).uniqueKey = "device-" + UUID.randomUUID()
        PaySessionStore(app).setPaySessionId("seed-session")
    }

    @Test
    fun theOrdersAreListedWithTheirShops() {
        val history = open<Activity> { AppNavigator().openReferral(it) }

        val shown = ScreenText.views(history)
        assertTrue(shown.toString(), shown.contains("青空雑貨店"))
        assertTrue("both orders' rows fit on the screen: $shown", shown.contains("こもれび珈琲"))
    }

    companion object {
        @JvmStatic @BeforeClass fun up() { RunningApp.start() }
        @JvmStatic @AfterClass fun down() { RunningApp.stop() }
    }
}
