package `in`.thebase.base.contents.shop_push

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
import start.shownTexts

/** A shop's push notice with its items, opened as the navigator opens it for a shop notification. */
@RunWith(RobolectricTestRunner::class)
class ShopPushNoticeTest {
    @Test
    fun noticeShowsItsTextAndItems() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        core.AppNavigator().openShopNotification(from, "sp1")
        val notice = RunningApp.next(from)
        val shown = listedTexts(notice.window.decorView).joinToString("\n")
        assertTrue(shown, shown.contains("夏のセール開催中"))
        assertTrue(shown, shown.contains("木のプレートが20%OFFです。"))
        // The items' list is shown once they arrive, not only bound.
        assertTrue(shown, shownTexts(notice).contains("北欧マグカップ"))
    }

    companion object {
        @JvmStatic @BeforeClass fun up() { RunningApp.start() }
        @JvmStatic @AfterClass fun down() { RunningApp.stop() }
    }
}
