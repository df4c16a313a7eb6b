package `in`.thebase.base.contents.recommended_item

import `in`.thebase.base.model.RecommendedItemListData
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

/** The recommended items list (job 13), opened as a Home recommendation group opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class RecommendedItemListActivityTest {

    @Test
    fun itemsRecommendedForAnItemAreListed() {
        val list = open<RecommendedItemListActivity> { RecommendedItemListActivity.start(it, RecommendedItemListData("favorite", listOf(1001L), emptyList())) }

        val texts = shownTexts(list)
        assertTrue(texts.toString(), listOf("木のプレート", "リネンシャツ").all { it in texts })
    }

    companion object {
        @JvmStatic @BeforeClass fun up() { RunningApp.start() }
        @JvmStatic @AfterClass fun down() { RunningApp.stop() }
    }
}
