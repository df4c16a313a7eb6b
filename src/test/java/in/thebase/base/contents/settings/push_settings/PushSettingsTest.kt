package `in`.thebase.base.contents.settings.push_settings

import start.fingerOn
import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.view.View
import android.widget.Button
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.pushsettings.PushSettingsItemHolder
import app.ui.recycler.ObservableAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import `in`.thebase.base.R
import `in`.thebase.base.contents.main.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prefs.AppPrefs
import prefs.PrefManager
import standin.ApiStandIn
import start.RunningApp
import start.ShadowPlayServices

/**
 * The push settings screen, opened from the Others tab, shows the server's switches and the
 * OS setting, and sends a changed switch back when it pauses.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPlayServices::class], instrumentedPackages = ["com.google.android.gms.common"], qualifiers = "w400dp-h2000dp")
class PushSettingsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aSwitchTurnedOffIsSentWhenTheScreenPauses() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The OS reports notifications off before anything opens. The button label and the blind
        // view checked below are read under this setting.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val main = RunningApp.launch(MainActivity::class.java)
        main.findViewById<BottomNavigationView>(R.id.bottom_nav_bar).selectedItemId = R.id.bottom_nav_others
        // 300 ms let the tab switch and its Compose content draw before the row is searched by its
        // text.
        RunningApp.settle(300)
        // The row is scrolled into view before the click.
        compose.onNodeWithText(app.getString(R.string.others_section_name_push_settings)).performScrollTo().performClick()
        RunningApp.settle(100)

        // The screen is built from the intent main started, which gives the test the controller it
        // uses to pause the screen below.
        val controller = Robolectric.buildActivity(PushSettingsActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        RunningApp.settle()
        val screen = controller.get()
        val list = screen.findViewById<RecyclerView>(R.id.recycler)
        val items = (list.adapter as ObservableAdapter).items
        // Finds the cart-item push row that is currently on. If there is none, indexOfFirst gives
        // -1 and the holder cast below fails.
        val row = items.indexOfFirst { it is PushSettingItem && it.pushType == PushSettingItem.PushType.SHOP_ITEM_IN_CART && it.isSwitchOn }
        // The row's switch, drawn at its place and touched there, flips the setting.
        val switch = (list.findViewHolderForAdapterPosition(row) as PushSettingsItemHolder).binding.settingSwitch
        // The switch is touched through fingerOn at its drawn place rather than set in code, so
        // the touch path itself flips it.
        screen.touch(switch)
        assertFalse(switch.isChecked)
        assertEquals(app.getString(R.string.news_notifications_settings), screen.findViewById<Button>(R.id.btn_setting).text.toString())
        controller.pause()
        RunningApp.settle(800)

        val push = ApiStandIn.store!!.device(AppPrefs(PrefManager(app)).uniqueKey).push
        // Only the touched switch is off; the shipping switch stays on.
        assertEquals(false, push.get("shop_item_in_cart").asBoolean)
        assertEquals(true, push.get("shop_dispatched_item").asBoolean)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.blind).visibility)
    }

    /** A finger's tap at the middle of [view], as the activity gets it. */
    private fun Activity.touch(view: View) {
        fingerOn(view)
        RunningApp.settle()
    }

    companion object {
        @JvmStatic @BeforeClass fun up() { RunningApp.start() }
        @JvmStatic @AfterClass fun down() { RunningApp.stop() }
    }
}
