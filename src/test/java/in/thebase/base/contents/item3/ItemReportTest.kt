package `in`.thebase.base.contents.item3

import start.fingerOn
import android.app.Activity
import android.widget.EditText
import android.view.View
import android.view.ViewGroup
import core.AppNavigator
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

/** An item is reported from the item screen's menu, and the report reaches the server. */
@RunWith(RobolectricTestRunner::class)
class ItemReportTest {

    /**
     * Flattens a view tree depth-first, each parent before its children; a ViewGroup with two leaf
     * children yields three views.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun reportFromTheItemMenuIsSentWithItsSubjectAndText() {
        // Remote Config as the app's start (StartupPresenter) fetches and activates it.
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().run { fetch(0); activate() }
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppNavigator().openItemStock(from, "1001")
        val item = RunningApp.next(from)
        RunningApp.settle()
        clickText(item.window.decorView, item.getString(R.string.item_info_report))
        val report = RunningApp.next(item)
        assertTrue(report is ItemReportActivity)
        // single fails unless exactly one shown EditText exists; hidden fields are skipped.
        views(report.window.decorView).filterIsInstance<EditText>().single { it.isShown }.setText("写真と違う商品でした")
        RunningApp.settle()
        // The send button touched at its place on the screen.
        val send = views(report.window.decorView).filterIsInstance<android.widget.Button>().single { it.text.toString() == report.getString(R.string.item_report_send) }
        fingerOn(send)
        RunningApp.settle()
        val sent = ApiStandIn.store!!.reports.single()
        // No subject was picked in this test, so the expected subject is what the report screen
        // sends without a choice; a missing key maps to null and fails the match.
        assertEquals(listOf("aozora", "1001", "偽物・模倣品の疑い", "写真と違う商品でした"), listOf("shop_id", "item_id", "subject", "body").map { sent[it]?.single() })
        assertEquals(report.getString(R.string.item_report_finish), ShadowToast.getTextOfLatestToast())
        // The report screen must close itself after a successful send.
        assertTrue(report.isFinishing)
    }

    companion object {
        @JvmStatic @BeforeClass fun up() { RunningApp.start() }
        @JvmStatic @AfterClass fun down() { RunningApp.stop() }
    }
}
