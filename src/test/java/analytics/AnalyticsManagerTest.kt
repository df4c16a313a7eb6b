package analytics

import android.content.Context
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import app.core.ScreenTracker
import app.track.TrackLogSender
import com.google.firebase.analytics.FirebaseAnalytics
import config.BaseBuildConfig
import `in`.thebase.base.infra.datastore.api.BaseApiTrackService
import `in`.thebase.base.infra.repository.EventTracker
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prefs.AppPrefs
import prefs.PaySessionStore
import prefs.PrefManager
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import standin.ApiStandIn

/**
 * Job 118: an event logged anywhere in the app goes over the bus to Firebase and, with the common
 * parameters, to the tracking endpoint (POST /native, here the API stand-in).
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsManagerTest {

    @Before
    fun startServer() {
        System.setProperty("base.baseUrl", ApiStandIn.start())
    }

    @After
    fun stopServer() {
        ApiStandIn.stop()
        System.clearProperty("base.baseUrl")
    }

    @Test
    fun loggedEventReachesTheTrackingEndpointWithScreenAndAppFields() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val config = BaseBuildConfig()
        // Built as AppModule.provideTrackApi builds it: Gson body, Rx call adapter, base URL from locale.
        val service = Retrofit.Builder()
            .baseUrl(config.locale)
            .client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(BaseApiTrackService::class.java)
        val firebase = FirebaseAnalytics.getInstance(context)
        val screens = ScreenTracker()
        val manager = AnalyticsManager(
            firebase,
            screens,
            FirebaseEventSender(firebase),
            TrackEventSender(EventTracker(TrackLogSender(service))),
            AppPrefs(PrefManager(context)),
            PaySessionStore(context),
            config
        )
        manager.trackScreen("itemDetail")
        // The bus subscription is made on its own thread; give it a moment before posting.
        Thread.sleep(300)

        AnalyticsManager.logEvent("tap_cart", Bundle().apply { putString("item_id", "42") })

        val log = waitForTrackLog()
        assertEquals("tap_cart", log.get("event_name").asString)
        assertEquals("42", log.get("item_id").asString)
        assertEquals("itemDetail", log.get("screen").asString)
        assertEquals("android", log.get("os").asString)
        assertEquals(config.versionCode.toString(), log.get("app_version").asString)
    }

    private fun waitForTrackLog(): com.google.gson.JsonObject {
        val deadline = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < deadline) {
            ApiStandIn.store?.let { store -> synchronized(store) { store.trackLogs.firstOrNull() } }?.let { return it }
            Thread.sleep(50)
        }
        error("no POST /native reached the stand-in")
    }
}
