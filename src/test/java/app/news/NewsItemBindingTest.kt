/*
 * Inflates news rows in a fresh AppCompatActivity, which gives the views their theme and context,
 * and closes it when each test ends. The message test goes through NewsItemViewHolder.bind, then
 * checks that the holder's binding is the generated message implementation and that the body's
 * newline became a space in the subtitle. The sales-start test inflates that layout with
 * DataBindingUtil directly, sets the BR.viewModel variable and forces the bindings to run, for an
 * item with no photos.
 */
package app.news

import androidx.appcompat.app.AppCompatActivity
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import binding.BR
import app.navigation.AppNavigator
import app.news.view.NewsItemViewHolder
import `in`.thebase.base.R
import `in`.thebase.base.models.Item
import `in`.thebase.base.models.News
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ui.ImageGridBinding
import ui.ViewNewsItemMessageBindingImpl
import widget.NewsCategory

/**
 * A news row is bound through the data-binding mapper as the news list does it: the layout's tag
 * gives its binding, and the item's title and body (newlines as spaces) reach the row's texts.
 */
@RunWith(RobolectricTestRunner::class)
class NewsItemBindingTest {

    @Test
    fun newsMessageRowBindsTitleAndBody() {
        // use closes the controller, which takes the activity through its teardown after the test.
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            val holder = NewsItemViewHolder(activity, FrameLayout(activity))
            val news = News().apply { category = NewsCategory.MESSAGE; title = "新着のお知らせ"; body = "入荷しました\nぜひどうぞ" }

            holder.bind(NewsMessageItem(1, AppNavigator(activity, null), news))

            assertTrue(holder.binding is ViewNewsItemMessageBindingImpl)
            assertEquals("新着のお知らせ", holder.binding.titleText.text.toString())
            assertEquals("入荷しました ぜひどうぞ", holder.binding.subtitleText.text.toString())
        }
    }

    @Test
    fun salesStartRowOfAnItemWithoutPhotosShowsItsTitle() {
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            // An empty Item stands for an item that has no photos, so the row must bind with
            // nothing to show in the grid.
            val news = News().apply { category = NewsCategory.SALES_START; title = "販売開始のお知らせ"; item = Item() }
            val binding = DataBindingUtil.inflate<ImageGridBinding>(activity.layoutInflater, R.layout.view_news_item_sales_start, FrameLayout(activity), false)

            binding.setVariable(BR.viewModel, NewsSalesStartItem(1, AppNavigator(activity, null), news))
            // Data binding applies changes on the next frame; executePendingBindings applies them
            // now so the text can be read at once.
            binding.executePendingBindings()

            assertEquals("販売開始のお知らせ", binding.titleText.text.toString())
        }
    }
}
