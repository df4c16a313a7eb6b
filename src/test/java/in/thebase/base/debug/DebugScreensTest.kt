/*
 * Exercises the debug screens. Some are reached through MainActivity's Others tab, where a Compose
 * row is scrolled to and clicked by its string. Others are launched directly with an Intent or an
 * ActivityScenario. Assertions read started intents, list adapter rows, toasts, stored
 * preferences, posted notifications and Compose nodes. base holds the value RunningApp.start
 * returns and is compared, minus any trailing slash, with the server shown by the screens.
 */
package `in`.thebase.base.debug

import start.fingerOn
import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Rect
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.test.core.app.ActivityScenario
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.airbnb.android.showkase.ui.ShowkaseBrowserActivity
import `in`.thebase.base.R
import `in`.thebase.base.contents.main.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.ApiStandIn
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import prefs.AppPrefs
import prefs.PaySessionStore
import prefs.PrefManager
import start.RunningApp
import start.ShadowPlayServices

/**
 * Debug menu, reached from the Others tab: status dump, API environment, shared
 * preferences, test push, crash test, the remote-config viewer, the
 * system settings page of the app and the Showkase browser.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPlayServices::class], instrumentedPackages = ["com.google.android.gms.common"])
class DebugScreensTest {

    /**
     * An empty Compose rule starts no activity of its own; its node lookups search whatever
     * Compose content the test has launched.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun theOthersTabOpensTheStatusDumpOfThisDevice() {
        val main = RunningApp.launch(MainActivity::class.java)
        // Setting selectedItemId switches the tab, and the 300 ms settle lets the Others content
        // compose before its row is searched.
        main.findViewById<BottomNavigationView>(R.id.bottom_nav_bar).selectedItemId = R.id.bottom_nav_others
        RunningApp.settle(300)
        compose.onNodeWithText(app.getString(R.string.others_debut_section_name_status)).performScrollTo().performClick()
        RunningApp.settle(100)

        val list = RunningApp.next(main).findViewById<ListView>(R.id.list_status)
        // Each row is built through adapter.getView with no recycled view, then mapped from key
        // text to value text; a repeated key keeps its last value.
        val rows = (0 until list.adapter.count).map { list.adapter.getView(it, null, list) }
            .associate { it.findViewById<TextView>(R.id.txt_key).text.toString() to it.findViewById<TextView>(R.id.txt_value).text.toString() }
        // The unique key must already be set, or !! fails; the device registered under that same
        // key must be known to ApiStandIn.
        val key = AppPrefs(PrefManager(app)).uniqueKey!!
        assertEquals(key, rows["unique_key"])
        assertTrue(ApiStandIn.store!!.devices.containsKey(key))
        // trimEnd drops any trailing slashes, so a base ending in "/" still prefixes a server
        // value without one.
        assertTrue(rows["server"]!!.startsWith(base.trimEnd('/')))
    }

    /** Opens the Others tab and taps its debug row [row]; returns the tab's activity. */
    private fun tapDebugRow(row: Int): MainActivity {
        val main = RunningApp.launch(MainActivity::class.java)
        main.findViewById<BottomNavigationView>(R.id.bottom_nav_bar).selectedItemId = R.id.bottom_nav_others
        RunningApp.settle(300)
        compose.onNodeWithText(app.getString(row)).performScrollTo().performClick()
        RunningApp.settle(100)
        return main
    }

    @Test
    fun theAppSettingsRowOpensThisAppsSystemSettingsPage() {
        val main = tapDebugRow(R.string.others_debut_section_name_jump_into_app_settings)

        val opened = shadowOf(main).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.action)
        // The data is a package: URI naming this app, so the settings page opens on it.
        assertEquals("package:${app.packageName}", opened.dataString)
    }

    @Test
    fun theUiCatalogRowOpensTheShowkaseBrowserOnTheAppsCatalogue() {
        val main = tapDebugRow(R.string.others_debut_section_name_ui_catalog)

        val browser = RunningApp.next(main)
        assertEquals(ShowkaseBrowserActivity::class.java, browser.javaClass)
        // The root module extra must name the app's own Showkase module.
        assertEquals("in.thebase.base.app.ShowkaseModule", browser.intent.getStringExtra("SHOWKASE_ROOT_MODULE"))
        assertFalse(browser.isFinishing)
    }

    @Test
    fun aHostPickedFromRemoteConfigBecomesTheShownEnvironment() {
        // fetch(0) uses a zero cache expiration; the fetched values are activated before the
        // environment list is built from them.
        FirebaseRemoteConfig.getInstance().run {
            fetch(0)
            activate()
        }
        val screen = RunningApp.launch(DApiEnvActivity::class.java, Intent(app, DApiEnvActivity::class.java))
        val list = screen.findViewById<ListView>(R.id.list)
        // first throws if no row is labelled スタンドイン.
        val row = (0 until list.adapter.count).first { list.adapter.getView(it, null, list).findViewById<TextView>(R.id.txt_string).text == "スタンドイン" }
        // performItemClick receives the row's view, its position and an id equal to the position.
        list.performItemClick(list.adapter.getView(row, null, list), row, row.toLong())

        assertEquals(base.trimEnd('/'), screen.findViewById<TextView>(R.id.txt_env_internal_api_now).text.toString())
        assertEquals("環境を切り替えました。アプリを再起動してください。", ShadowToast.getTextOfLatestToast())
        // Saved for the next start, where the app's URLs read it.
        assertEquals(base.trimEnd('/'), AppPrefs(PrefManager(app)).apiEnv)
    }

    @Test
    fun theCheckoutCartSwitchFlipsTheStoredPreference() {
        val screen = RunningApp.launch(DSharedPreferencesActivity::class.java, Intent(app, DSharedPreferencesActivity::class.java))
        val button = screen.findViewById<Button>(R.id.btn_use_checkout_cart)
        assertEquals("新カート・旧カートを切り替える", button.text.toString())
        // From an absent preference read as false, one click must store true.
        button.performClick()

        assertTrue(PrefManager(app).getBoolean("PrefUseCheckoutCart", false))
        assertEquals("新カートを使うようにします", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aLongPressOnThePaySessionRowClearsTheSession() {
        // Seeds a session id so there is something to clear.
        PaySessionStore(app).setPaySessionId("seed-session")
        val screen = RunningApp.launch(DSharedPreferencesActivity::class.java, Intent(app, DSharedPreferencesActivity::class.java))
        // row searches depth-first for the TextView holding the key and returns its parent, the
        // whole row; it yields null if no TextView matches, and the !! below then fails.
        fun row(v: View): View? = if (v is TextView && v.text == "__pay_session_id__") v.parent as View
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { row(g.getChildAt(it)) } }
        row(screen.window.decorView)!!.performLongClick()

        assertNull(PaySessionStore(app).paySessionId)
        assertEquals("[__pay_session_id__]の値をクリアしました！！", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theTestPushFormPostsANotification() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val screen = RunningApp.launch(DPushActivity::class.java, Intent(app, DPushActivity::class.java))
        // No button lies over the category field (the form's first field).
        val buttons = listOf(R.id.btn_send, R.id.btn_item, R.id.btn_history, R.id.btn_bnpl_bill_remind).map { screen.findViewById<View>(it) }
        val category = screen.findViewById<EditText>(R.id.value).onScreen()
        // Rect.intersects counts only real overlap: Rect(0,0,10,10) and Rect(10,0,20,10) share
        // just an edge and do not intersect.
        assertTrue(buttons.none { Rect.intersects(it.onScreen(), category) })
        val send = screen.findViewById<Button>(R.id.btn_send)
        assertEquals(app.getString(R.string.debug_push_send), send.text.toString())
        // With immediate set to true, send is scrolled fully into view at once, so the touch at
        // its screen place lands on it.
        send.requestRectangleOnScreen(Rect(0, 0, send.width, send.height), true)
        screen.touch(send)

        // Notifications without text are dropped; the form's push must have text beginning with
        // the test prefix.
        val texts = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .mapNotNull { it.extras.getString(NotificationCompat.EXTRA_TEXT) }
        assertTrue(texts.toString(), texts.any { it.startsWith("通知テスト : ") })
    }

    @Test
    fun theRemoteConfigViewerListsTheFetchedValuesAndFiltersThemByKey() {
        FirebaseRemoteConfig.getInstance().run {
            fetch(0)
            activate()
        }
        ActivityScenario.launch(DebugRemoteConfigActivity::class.java).use {
            compose.onNodeWithText("bnpl_feature_enabled").assertIsDisplayed()
            compose.onNodeWithText("coupon_help_url").assertIsDisplayed()

            // onNode requires exactly one node with a set-text action, the filter field. Typing
            // "coupon" must keep coupon_help_url and remove bnpl_feature_enabled.
            compose.onNode(hasSetTextAction()).performTextInput("coupon")
            compose.onNodeWithText("coupon_help_url").assertIsDisplayed()
            compose.onNodeWithText("bnpl_feature_enabled").assertDoesNotExist()
        }
    }

    @Test
    fun theCrashTestThrowsFromItsButton() {
        ActivityScenario.launch(DCrashlyticsActivity::class.java).use {
            compose.onNodeWithText("強制Exception").assertIsDisplayed()
            // The click may surface a wrapping exception, so the chain is followed to its deepest
            // cause. For example, a RuntimeException caused by X("Test Crash") gives [crash, X],
            // and last() is X.
            val crash = assertThrows(RuntimeException::class.java) {
                compose.onNodeWithText("強制クラッシュ").performClick()
            }
            assertEquals("Test Crash", generateSequence<Throwable>(crash) { it.cause }.last().message)
        }
    }

    /**
     * getLocationOnScreen fills [x, y]; at x=10, y=20 with a 30×40 view this gives Rect(10, 20,
     * 40, 60).
     */
    private fun View.onScreen(): Rect = IntArray(2).also { getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + width, it[1] + height) }

    /** A finger's tap at the middle of [view], as the activity gets it. */
    private fun Activity.touch(view: View) {
        // Touches the view at its place on screen, then settles so the click's effects run before
        // the asserts.
        fingerOn(view)
        RunningApp.settle()
    }

    companion object {
        /**
         * Set once per class by up; every test that compares against the server reads it.
         */
        private var base = ""
        @JvmStatic @BeforeClass fun up() { base = RunningApp.start() }
        @JvmStatic @AfterClass fun down() { RunningApp.stop() }
    }
}
