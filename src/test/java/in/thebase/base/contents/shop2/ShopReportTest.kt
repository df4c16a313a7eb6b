/*
 * Reports the shop "aozora" the way a user does, through the shop page's menu entry, the report
 * screen's only visible text field and its only visible button. It then checks the one report
 * ApiStandIn recorded, the finish toast, and that the report screen is finishing.
 */
package `in`.thebase.base.contents.shop2

import start.fingerOn
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import `in`.thebase.base.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import standin.ApiStandIn
import start.RunningApp
import start.clickText

/** A shop is reported from the shop page's menu, and the report reaches the server. */
@RunWith(RobolectricTestRunner::class)
class ShopReportTest {

    /**
     * Walks the tree depth-first, each view before its children's subtrees; a view that is not a
     * ViewGroup yields only itself.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun reportFromTheShopMenuIsSentWithItsSubjectAndText() {
        // Remote Config as the app's start (StartupPresenter) fetches and activates it.
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().run { fetch(0); activate() }
        // A bare activity set up only to give the navigator something to start from.
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        core.AppNavigator().openShop(from, "aozora")
        val shop = RunningApp.next(from)
        clickText(shop.window.decorView, shop.getString(R.string.shop_menu_report))
        val report = RunningApp.next(shop)
        assertTrue(report is ShopReportActivity)
        // single fails the test if zero or several text fields are shown.
        views(report.window.decorView).filterIsInstance<EditText>().single { it.isShown }.setText("偽物を売っています")
        RunningApp.settle()
        // The send button, touched at its place on the screen as a finger does.
        val send = views(report.window.decorView).filterIsInstance<Button>().single { it.isShown }
        fingerOn(send)
        RunningApp.settle()
        val sent = ApiStandIn.store!!.reports.single()
        // Each field must carry exactly one value, and a missing field gives null and fails.
        // item_id is empty because the report starts from the shop and not from an item. The
        // subject is not typed by the test, so the screen fills it in.
        assertEquals(listOf("aozora", "", "偽物・模倣品を売っている", "偽物を売っています"), listOf("shop_id", "item_id", "subject", "body").map { sent[it]?.single() })
        assertEquals(report.getString(R.string.shop_report_finish), ShadowToast.getTextOfLatestToast())
        assertTrue(report.isFinishing)
    }

    companion object {
        @JvmStatic @BeforeClass fun up() { RunningApp.start() }
        @JvmStatic @AfterClass fun down() { RunningApp.stop() }
    }
}
