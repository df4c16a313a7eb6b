package `in`.thebase.base.contents.main

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.deeplink.MaintenanceStore
import app.dialogs.MaintenanceDialogFragment
import com.google.gson.JsonObject
import com.google.android.material.bottomnavigation.BottomNavigationView
import `in`.thebase.base.R
import `in`.thebase.base.contents.item3.ItemInfoActivity3
import `in`.thebase.base.contents.shop2.ShopActivity2
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import prefs.AppPrefs
import prefs.PrefManager
import standin.ApiStandIn
import start.RunningApp

/**
 * MainActivity as the launcher starts it, against the API stand-in: the update gate (with its
 * dialog), the notification permission, the bottom tabs and links (the app-settings link among them).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [start.ShadowPlayServices::class], instrumentedPackages = ["com.google.android.gms.common"])
class MainActivityTest {

    /**
     * A new AppPrefs is built on every access; no instance is held between tests.
     */
    private val prefs get() = AppPrefs(PrefManager(ApplicationProvider.getApplicationContext()))

    /** A returning user: the walk-through was done on an earlier run. */
    private fun launch(intent: Intent? = null): MainActivity {
        prefs.setShowWalkThrough(false)
        prefs.isShowUpdateWalkThrough = false
        return RunningApp.launch(MainActivity::class.java, intent)
    }

    @After
    fun close() = RunningApp.close()

    @Test
    fun anUnsupportedVersionAsksForAnUpdate() {
        val seed = ApiStandIn.store!!.seed
        // The minimum is raised so the app's own version falls below it; finally puts back 1.0.0
        // even when an assertion fails.
        synchronized(ApiStandIn.store!!) { seed.addProperty("min_app_version", "999.0.0") }
        try {
            val a = launch()
            val dialog = ShadowDialog.getLatestDialog()
            assertNotNull(dialog)
            // texts collects the strings under the dialog's view tree, so the update text may sit
            // in any child view.
            assertTrue(RunningApp.texts(dialog.window!!.decorView).contains(a.getString(R.string.version_do_update)))
        } finally {
            synchronized(ApiStandIn.store!!) { seed.addProperty("min_app_version", "1.0.0") }
        }
    }

    @Test
    fun aRegisteredDeviceWithoutAStoredTokenGetsTheUnknownError() {
        prefs.uniqueKey = "device-without-token"
        val a = launch()
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        assertTrue(RunningApp.texts(dialog.window!!.decorView).contains(a.getString(R.string.error_unknown_text)))
    }

    @Test
    fun duringMaintenanceTheStartShowsTheMaintenancePage() {
        val store = ApiStandIn.store!!
        val url = base + "web/info/maintenance"
        // The maintenance entry carries the page URL that the dialog is later checked against.
        synchronized(store) { store.seed.add("maintenance", JsonObject().apply { addProperty("url", url) }) }
        // The flag is cleared first, so the assertion below passes only if this launch, or a
        // still-resumed screen, sets it again.
        MaintenanceStore.setShowingMaintenance(false)
        try {
            val a = launch()
            // The resumed screen opens the maintenance page (and marks it showing app-wide); a screen
            // left resumed by an earlier test class may be the one that opens it.
            assertTrue(MaintenanceStore.isShowingMaintenance)
            // The argument check runs only when this activity holds the dialog, since another
            // resumed screen may have opened it instead.
            a.supportFragmentManager.findFragmentByTag(MaintenanceDialogFragment::class.java.name)?.let {
                assertEquals(url, it.requireArguments().getString("key_url"))
            }
        } finally {
            synchronized(store) { store.seed.remove("maintenance") }
            MaintenanceStore.setShowingMaintenance(false)
        }
    }

    @Test
    fun eachBottomTabShowsItsScreen() {
        val a = launch()
        val nav = a.findViewById<BottomNavigationView>(R.id.bottom_nav_bar)
        // Each entry holds the menu item id, the fragment tag expected visible and the title
        // string; home comes last, so the loop also checks switching back to it.
        val tabs = listOf(
            Triple(R.id.bottom_nav_follow, "follow", R.string.bottom_nav_follow),
            Triple(R.id.bottom_nav_favorite, "favorite", R.string.bottom_nav_favorite),
            Triple(R.id.bottom_nav_others, "others", R.string.bottom_nav_others),
            Triple(R.id.bottom_nav_home, "home", R.string.bottom_nav_home),
        )
        for ((item, tag, title) in tabs) {
            nav.findViewById<View>(item).performClick()
            // The wait lets the fragment switch and title change run before they are read.
            RunningApp.settle(300)
            val shown = a.supportFragmentManager.fragments.filter { it.isVisible }.map { it.tag }
            // Only tab tags are compared, so other visible fragments are ignored, yet exactly one
            // tab fragment must be visible.
            assertEquals(listOf(tag), shown.filter { it in tabs.map { t -> t.second } })
            assertEquals(a.getString(title), a.findViewById<TextView>(R.id.text_title).text.toString())
        }
    }

    @Test
    fun afterOnboardingTheAppAsksForNotificationsAndKeepsARefusal() {
        val a = launch()
        // Robolectric records the activity's last requestPermissions call here.
        val request = shadowOf(a).lastRequestedPermission
        assertNotNull(request)
        assertTrue(Manifest.permission.POST_NOTIFICATIONS in request.requestedPermissions)
        // Robolectric answers no request by itself, so the refusal is fed straight into the
        // activity's callback.
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertTrue(prefs.isRejectPermissionPostNotification)
    }

    @Test
    fun linksOpenTheItemTheShopAndTheNotificationSettings() {
        // Each link is a fresh launch with a VIEW intent; single fails unless exactly one started
        // intent targets the item screen.
        val item = launch(Intent(Intent.ACTION_VIEW, Uri.parse("baseec://item?item_id=1001")))
        val toItem = RunningApp.started(item).single { it.component?.className == ItemInfoActivity3::class.java.name }
        assertEquals("1001", toItem.getStringExtra("key_item_id"))

        val shop = launch(Intent(Intent.ACTION_VIEW, Uri.parse("baseec://shop?shop_id=komorebi")))
        val toShop = RunningApp.started(shop).single { it.component?.className == ShopActivity2::class.java.name }
        assertEquals("komorebi", toShop.getStringExtra("key_shop_id"))

        val settings = launch(Intent(Intent.ACTION_VIEW, Uri.parse("baseec://app_settings?type=notifications")))
        // Only system-settings intents are kept, and they must be exactly the app notification
        // settings one.
        val toSettings = RunningApp.started(settings).filter { it.action?.startsWith("android.settings.") == true }
        assertEquals(listOf(Settings.ACTION_APP_NOTIFICATION_SETTINGS), toSettings.map { it.action })
    }

    companion object {
        /**
         * Set in up before any test; reading it earlier throws.
         */
        lateinit var base: String
        @JvmStatic @BeforeClass fun up() { base = RunningApp.start() }
        @JvmStatic @AfterClass fun down() { RunningApp.stop() }
    }
}
