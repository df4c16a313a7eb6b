package `in`.thebase.base.contents.recommended_shop

import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.RunningApp
import start.open
import start.shownTexts

/** The recommended shops list (job 14), opened as Home's "more shops" opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class RecommendedShopListActivityTest {

    @Test
    fun recommendedShopsAreListed() {
        val list = open<RecommendedShopListActivity> { RecommendedShopListActivity.start(it) }

        val texts = shownTexts(list)
        assertTrue(texts.toString(), listOf("青空雑貨店", "こもれび珈琲", "星空アパレル").all { it in texts })
    }

    companion object {
        @JvmStatic @BeforeClass fun up() { RunningApp.start() }
        @JvmStatic @AfterClass fun down() { RunningApp.stop() }
    }
}
