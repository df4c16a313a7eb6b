package `in`.thebase.base.contents.order.detail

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

/** An order's detail (job 70) as the app opens it (AppNavigator.openOrderDetail), from the stand-in's orders. */
@RunWith(RobolectricTestRunner::class)
class OrderHistoryDetailActivityTest {

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var device: String

    @Before
    fun signIn() {
        device = "device-" + UUID.randomUUID()
        AppPrefs(PrefManager(app)).uniqueKey = device
        PaySessionStore(app).setPaySessionId("seed-session")
    }

    private fun openOrder(key: String): Activity = open<Activity> { AppNavigator().openOrderDetail(it, key) }

    @Test
    fun anOrderShowsItsNumberShopAndTotal() {
        val detail = openOrder("0A1B2C3D4E5F6071")

        val shown = ScreenText.views(detail)
        assertTrue(shown.toString(), shown.containsAll(listOf("0A1B2C3D4E5F6071", "青空雑貨店")))
        assertTrue(shown.toString(), shown.any { it.startsWith("¥") })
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
