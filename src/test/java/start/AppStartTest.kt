package start

import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import `in`.thebase.base.R
import `in`.thebase.base.app.BASEApp
import `in`.thebase.base.contents.main.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.ApiStandIn

/** The app starts as Android starts it: the manifest's Application, then the launcher activity. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPlayServices::class], instrumentedPackages = ["com.google.android.gms.common"])
class AppStartTest {

    @Test
    fun launcherShowsTheMainScreen() {
        assertTrue(ApplicationProvider.getApplicationContext<android.app.Application>() is BASEApp)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
        val nav = activity.findViewById<BottomNavigationView>(R.id.bottom_nav_bar)
        assertEquals(View.VISIBLE, nav.visibility)
        assertTrue(nav.menu.size() > 0)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() {
            val url = ApiStandIn.start()
            System.setProperty("base.baseUrl", url)
            System.setProperty("base.shopUrl", url)
        }

        @JvmStatic
        @AfterClass
        fun stopStandIn() {
            ApiStandIn.stop()
            System.clearProperty("base.baseUrl")
            System.clearProperty("base.shopUrl")
        }
    }
}
