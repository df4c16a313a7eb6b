/*
 * Opens NewItemsListActivity for shop aozora through its start helper and checks that the shop's
 * name and two of its items are on screen while リネンシャツ is not. RunningApp.start and stop run once
 * around the class.
 */
package `in`.thebase.base.contents.news_item

import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.RunningApp
import start.open
import start.shownTexts

/** A shop's new-arrival items, opened as a new-item news opens them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class NewItemsListActivityTest {

    @Test
    fun theShopsNewItemsAreListedUnderItsName() {
        val list = open<NewItemsListActivity> { NewItemsListActivity.start(it, "aozora", 0L) }

        val texts = shownTexts(list)
        assertTrue(texts.toString(), listOf("青空雑貨店", "北欧マグカップ", "限定マグカップ 星柄").all { it in texts })
        // Each assertion's message is the full list of shown texts, so a failure shows what the
        // screen held.
        assertFalse(texts.toString(), "リネンシャツ" in texts)
    }

    companion object {
        @JvmStatic @BeforeClass fun up() { RunningApp.start() }
        @JvmStatic @AfterClass fun down() { RunningApp.stop() }
    }
}
