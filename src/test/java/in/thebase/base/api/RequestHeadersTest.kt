/*
 * Starts the app through MainActivity with a push intent or a deep link, lets RunningApp settle,
 * then reads what the ApiStandIn server recorded and what the screen did. The first test checks
 * the headers of the shop request. The second checks that a missing item's error message is shown
 * as a toast and that the item screen closes. RunningApp is started once for the class, and each
 * test first marks both walkthroughs as seen.
 */
package `in`.thebase.base.api

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import `in`.thebase.base.contents.item3.ItemInfoActivity3
import `in`.thebase.base.contents.main.MainActivity
import `in`.thebase.base.contents.shop2.ShopActivity2
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import prefs.AppPrefs
import prefs.PrefManager
import standin.ApiStandIn
import start.RunningApp

/**
 * As the app talks to the server from its start: every request carries the device's key,
 * the app and, for a start from a push, which push it was; an error answer's message is shown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [start.ShadowPlayServices::class], instrumentedPackages = ["com.google.android.gms.common"])
class RequestHeadersTest {

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * A getter, so each read builds AppPrefs anew over the stored preferences.
     */
    private val prefs get() = AppPrefs(PrefManager(app))

    @Before
    fun returningUser() {
        // Both walkthroughs are marked as seen before any launch, as for a returning user.
        prefs.setShowWalkThrough(false)
        prefs.isShowUpdateWalkThrough = false
    }

    @Test
    fun aShopOpenedFromAPushTellsTheServerTheDeviceTheAppAndThePush() {
        val push = Intent(app, MainActivity::class.java).putExtra("push", true).putExtra("category", "ShopNotif")
            .putExtra("unique_id", "120").putExtra("shop_id", "aozora").putExtra("link", "baseec://shop?shop_id=aozora")
        // next returns the activity that the given one started, here from the push's link.
        val shop = RunningApp.next(RunningApp.launch(MainActivity::class.java, push))
        assertEquals(ShopActivity2::class.java, shop.javaClass)
        RunningApp.settle()

        // Read while holding the store's lock; heard maps a request path to its headers, which are
        // looked up by lowercase name.
        val heard = ApiStandIn.store!!.let { synchronized(it) { it.heard["/v2/shops/get_shop"] } }!!
        assertEquals(prefs.uniqueKey, heard["x-base-unique-key"])
        assertEquals("ShopNotif", heard["x-base-via-push-category"])
        assertEquals("120", heard["x-base-via-push-uniqueid"])
        // The session id must be exactly 17 digits.
        assertTrue(heard.toString(), heard["x-base-appsessionid"]!!.matches(Regex("\\d{17}")))
        assertTrue(heard.toString(), heard["user-agent"]!!.startsWith("ShopApp/"))
    }

    @Test
    fun anItemTheServerDoesNotKnowShowsTheServersMessage() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("baseec://item?item_id=9999"))
        val item = RunningApp.next(RunningApp.launch(MainActivity::class.java, link))
        assertEquals(ItemInfoActivity3::class.java, item.javaClass)
        RunningApp.settle()

        assertTrue(ShadowToast.showedToast("商品が見つかりません"))
        assertTrue(item.isFinishing)
    }

    companion object {
        @JvmStatic @BeforeClass fun up() { RunningApp.start() }
        @JvmStatic @AfterClass fun down() { RunningApp.stop() }
    }
}
