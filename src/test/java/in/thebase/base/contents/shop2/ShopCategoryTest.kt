/*
 * Opens shop aozora through AppNavigator.openShop from a bare activity and taps the 食器 category.
 * It then checks that the started ShopCategoryActivity lists the subcategory マグカップ and the
 * category's items, and leaves out リネンのふきん.
 */
package `in`.thebase.base.contents.shop2

import android.app.Activity
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import start.RunningApp
import start.clickText
import start.listedTexts

/** A category chosen on the shop page lists that shop's items of the category and of its subcategories, under a strip of the subcategories. */
@RunWith(RobolectricTestRunner::class)
class ShopCategoryTest {
    @Test
    fun categoryListsItsItemsOnly() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        core.AppNavigator().openShop(from, "aozora")
        val shop = RunningApp.next(from)
        // clickText clicks the view showing 食器, and RunningApp.next takes the screen it starts.
        clickText(shop.window.decorView, "食器")
        val category = RunningApp.next(shop)
        assertTrue(category is ShopCategoryActivity)
        val shown = listedTexts(category.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("マグカップ", "北欧マグカップ", "木のプレート")))
        // An item from outside this category must not be listed.
        assertFalse(shown.toString(), "リネンのふきん" in shown)
    }

    companion object {
        @JvmStatic @BeforeClass fun up() { RunningApp.start() }
        @JvmStatic @AfterClass fun down() { RunningApp.stop() }
    }
}
