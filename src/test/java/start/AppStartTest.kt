package start

import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import `in`.thebase.base.R
import `in`.thebase.base.app.BASEApp
import `in`.thebase.base.contents.main.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import prefs.AppPrefs
import prefs.PrefManager
import standin.ApiStandIn

/**
 * The app starts as Android starts it: the manifest's Application, then the launcher activity,
 * whose start gate registers the device at the API and fetches its push settings.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPlayServices::class], instrumentedPackages = ["com.google.android.gms.common"])
class AppStartTest {

    @Test
    fun launcherRegistersTheDeviceAndShowsTheHomeTab() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        assertTrue(app is BASEApp)
        val activity = RunningApp.launch(MainActivity::class.java)
        assertFalse(activity.isFinishing)
        val nav = activity.findViewById<BottomNavigationView>(R.id.bottom_nav_bar)
        assertEquals(View.VISIBLE, nav.visibility)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("home")!!.isVisible)

        val prefs = AppPrefs(PrefManager(app))
        val key = prefs.uniqueKey
        assertNotNull(key)
        val store = ApiStandIn.store!!
        assertTrue(synchronized(store) { store.devices.containsKey(key) })
        assertTrue(prefs.isUserPropertySetting)
    }

    @Test
    fun aLaterStartOfTheSameDeviceUpdatesItsTokenAndShowsTheHomeTab() {
        val app = ApplicationProvider.getApplicationContext<BASEApp>()
        val prefs = AppPrefs(PrefManager(app))
        val store = ApiStandIn.store!!
        RunningApp.launch(MainActivity::class.java)
        val key = prefs.uniqueKey!!
        val token = prefs.fcmRegistrationId
        assertNotNull(token)
        assertEquals(token, store.device(key).fcmToken)

        // The next start is a new process on the same device: the app's graph is made anew, its
        // preferences are kept.
        RunningApp.close()
        app.onCreate()
        // Emptying the record of heard paths here means the check below sees only the calls of the
        // second start.
        synchronized(store) { store.heard.clear() }
        val activity = RunningApp.launch(MainActivity::class.java)
        assertNull(ShadowDialog.getLatestDialog())
        assertFalse(activity.isFinishing)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("home")!!.isVisible)
        // With the key already kept in preferences, the test expects the second start to reach
        // /v2/app_users/update and never /v2/app_users/register.
        assertTrue(synchronized(store) { store.heard.containsKey("/v2/app_users/update") && !store.heard.containsKey("/v2/app_users/register") })
        assertEquals(key, prefs.uniqueKey)
        assertEquals(token, store.device(key).fcmToken)
    }

    companion object {
        @JvmStatic @BeforeClass fun up() { RunningApp.start() }
        @JvmStatic @AfterClass fun down() { RunningApp.stop() }
    }
}
