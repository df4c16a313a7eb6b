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
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import prefs.AppPrefs
import prefs.PrefManager
import standin.ApiStandIn

/**
 * The app starts as Android starts it: the manifest's Application, then the launcher activity,
 * whose start gate (job 1) registers the device at the API and fetches its push settings.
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

    companion object {
        @JvmStatic @BeforeClass fun up() { RunningApp.start() }
        @JvmStatic @AfterClass fun down() { RunningApp.stop() }
    }
}
