package analytics

import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import config.BaseBuildConfig
import `in`.thebase.base.app.BASEApp
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.ApiStandIn
import start.RunningApp

/**
 * An event logged anywhere in the app goes over the bus to the application's analytics
 * manager and, with the common parameters, to the tracking endpoint (POST /native, here the API
 * stand-in).
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsManagerTest {

    @Test
    fun loggedEventReachesTheTrackingEndpointWithScreenAndAppFields() {
        val manager = ApplicationProvider.getApplicationContext<BASEApp>().faClient
        manager.trackScreen("itemDetail")
        // The bus subscription is made on its own thread; give it a moment before posting.
        Thread.sleep(300)

        AnalyticsManager.logEvent("tap_cart", Bundle().apply { putString("item_id", "42") })

        val log = waitForTrackLog()
        assertEquals("tap_cart", log.get("event_name").asString)
        assertEquals("42", log.get("item_id").asString)
        assertEquals("itemDetail", log.get("screen").asString)
        assertEquals("android", log.get("os").asString)
        assertEquals(BaseBuildConfig().versionCode.toString(), log.get("app_version").asString)
    }

    private fun waitForTrackLog(): JsonObject {
        val deadline = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < deadline) {
            ApiStandIn.store?.let { store -> synchronized(store) { store.trackLogs.firstOrNull { it.get("event_name")?.asString == "tap_cart" } } }?.let { return it }
            Thread.sleep(50)
        }
        error("no POST /native reached the stand-in")
    }

    companion object {
        @JvmStatic @BeforeClass fun up() { RunningApp.start() }
        @JvmStatic @AfterClass fun down() { RunningApp.stop() }
    }
}
