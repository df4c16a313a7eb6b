/*
 * Checks the shop's review list in two ways. The first test reaches ShopReviewResultActivity from
 * an item page by calling the item view's onReportClicked, then reads the pager's pages by their
 * fragment tags. The second inflates one review row with data binding, binds a ReviewItemViewModel
 * to it, and checks which texts show.
 */
package `in`.thebase.base.contents.shop_review

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import app.review.ReviewItemViewModel
import base.enums.ReviewScore
import binding.BR
import core.AppNavigator
import `in`.thebase.base.R
import `in`.thebase.base.contents.item3.ItemInfoActivity3
import `in`.thebase.base.contents.item3.ItemInfoFragment
import `in`.thebase.base.models.ShopReview
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import start.RunningApp
import start.listedTexts
import ui.ProfileHeaderBinding2

/** The shop's reviews, opened from an item's shop card, all of them and then those of one score. */
@RunWith(RobolectricTestRunner::class)
class ShopReviewResultActivityTest {

    /**
     * Pages of a FragmentPagerAdapter are tagged "android:switcher:<pagerId>:<position>", so
     * position 2 looks up "android:switcher:<id>:2". The !! fails the test if that page's fragment
     * was never created.
     */
    private fun page(a: FragmentActivity, pager: ViewPager, position: Int): List<String> {
        pager.currentItem = position
        // Settles before the lookup so the selected page's fragment exists and has bound its list.
        RunningApp.settle()
        return listedTexts(a.supportFragmentManager.findFragmentByTag("android:switcher:${pager.id}:$position")!!.requireView())
    }

    @Test
    fun reviewsOfAScoreShowOnlyThatScore() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppNavigator().openItemStock(from, "1001")
        val item = RunningApp.next(from) as ItemInfoActivity3
        // Lets the item page load before its ItemInfoFragment is looked up by its class's simple
        // name.
        RunningApp.settle()
        (item.supportFragmentManager.findFragmentByTag(ItemInfoFragment::class.java.simpleName) as ItemInfoFragment)
            .viewModel.getItemView().onReportClicked(View(item))
        val reviews = RunningApp.next(item) as FragmentActivity
        assertTrue(reviews is ShopReviewResultActivity)
        val pager = reviews.findViewById<ViewPager>(R.id.pager)
        // Position 0 is expected to hold every review, so both texts must appear there.
        val all = page(reviews, pager, 0)
        assertTrue(all.toString(), all.containsAll(listOf("色がきれいで毎朝使っています。", "思ったより小さめでした。")))
        // Position 2 holds the reviews of a single score: one review must appear there and the
        // other must not.
        val fair = page(reviews, pager, 2)
        assertTrue(fair.toString(), "思ったより小さめでした。" in fair)
        assertFalse(fair.toString(), "色がきれいで毎朝使っています。" in fair)
    }

    @Test
    fun theShopsReplyShowsUnderAReviewWithoutAComment() {
        // use closes the controller when the block ends.
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            val binding = DataBindingUtil.inflate<ProfileHeaderBinding2>(activity.layoutInflater, R.layout.view_shop_review_result_item, FrameLayout(activity), false)
            // The third argument is null, and the fourth is the text the row is expected to show
            // in stockText.
            val review = ShopReview("r9", ReviewScore.good, null, "ありがとうございます！", 0L)

            binding.setVariable(BR.viewModel, ReviewItemViewModel(1, null, app.navigation.AppNavigator(activity, null), review))
            // Applies the binding now; without it the visibility and text asserts below would read
            // the views before binding.
            binding.executePendingBindings()

            assertEquals(View.VISIBLE, binding.stockText.visibility)
            assertEquals("ありがとうございます！", binding.stockText.text.toString())
            assertEquals(View.GONE, binding.labelText.visibility)
        }
    }

    companion object {
        @JvmStatic @BeforeClass fun up() { RunningApp.start() }
        @JvmStatic @AfterClass fun down() { RunningApp.stop() }
    }
}
