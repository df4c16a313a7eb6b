package `in`.thebase.base.contents.shop.tokusho

import android.app.Activity
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import start.RunningApp
import start.listedTexts

/** The shop's legal notice, as the navigator opens it, from the stand-in's get_law. */
@RunWith(RobolectricTestRunner::class)
class TokushoTest {
    @Test
    fun legalNoticeShowsTheSellersDetails() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        core.AppNavigator().openShopInfo(from, "aozora")
        // The listed texts are joined with newlines, so contains also matches text inside a longer
        // entry, and the whole text becomes the failure message.
        val shown = listedTexts(RunningApp.next(from).window.decorView).joinToString("\n")
        assertTrue(shown, shown.contains("青空雑貨店"))
        assertTrue(shown, shown.contains("商品到着後7日以内にご連絡ください。"))
        assertTrue(shown, shown.contains("03-0000-0001"))
    }

    companion object {
        @JvmStatic @BeforeClass fun up() { RunningApp.start() }
        @JvmStatic @AfterClass fun down() { RunningApp.stop() }
    }
}
