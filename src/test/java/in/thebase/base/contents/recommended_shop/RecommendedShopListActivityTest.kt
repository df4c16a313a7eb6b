package `in`.thebase.base.contents.recommended_shop

import `in`.thebase.base.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import prefs.AppPrefs
import prefs.PrefManager
import standin.ApiStandIn
import start.RunningApp
import start.clickText
import start.open
import start.shownTexts

/** The recommended shops list (job 14), opened as Home's "more shops" opens it, and its follow buttons. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class RecommendedShopListActivityTest {

    @Test
    fun recommendedShopsAreListed() {
        val list = open<RecommendedShopListActivity> { RecommendedShopListActivity.start(it) }

        val texts = shownTexts(list)
        assertTrue(texts.toString(), listOf("青空雑貨店", "こもれび珈琲", "星空アパレル").all { it in texts })
    }

    @Test
    fun aListedShopIsFollowed() {
        val list = open<RecommendedShopListActivity> { RecommendedShopListActivity.start(it) }
        val follows = ApiStandIn.store!!.device(AppPrefs(PrefManager(list)).uniqueKey).follows
        val before = follows.size

        clickText(list.window.decorView, list.getString(R.string.shop_btn_follow))
        RunningApp.settle(500)
        assertEquals(before + 1, follows.size)
    }

    companion object {
        @JvmStatic @BeforeClass fun up() { RunningApp.start() }
        @JvmStatic @AfterClass fun down() { RunningApp.stop() }
    }
}
