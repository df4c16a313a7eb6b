/*
 * Checks ItemListController's load-more on a BaseItemAdapter list. Scrolling to the end asks for
 * the next page once and appends a loading row. The following page is asked for only after
 * finishLoading and more items.
 */
package app.decoration

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ItemListControllerTest {

    /**
     * Measures and lays out the list at exactly 400 by 400 so it has rows to scroll. It is
     * repeated after items are added.
     */
    private fun layOut(list: RecyclerView) {
        list.measure(
            View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 400, 400)
    }

    @Test
    fun scrollingToTheEndAsksForEachPageOnceWithALoadingRow() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity)
        activity.setContentView(list, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400))
        val controller = ItemListController(activity, list, LinearLayoutManager(activity))
        val adapter = BaseItemAdapter(activity)
        controller.setAdapter(adapter)
        repeat(10) { adapter.items.add(SpacerItem(100, 1)) }
        val pages = mutableListOf<Int>()
        controller.setupLoadMore(1, 1) { page -> pages.add(page) }
        layOut(list)

        list.scrollBy(0, 10_000)
        // A second scroll to the end while the page is pending must not request again.
        list.scrollBy(0, 10_000)
        ShadowLooper.idleMainLooper()
        // One request while the page is on its way, and the loading row closes the list.
        assertEquals(listOf(2), pages)
        // Ten items plus the loading row at index 10.
        assertEquals(11, adapter.itemCount)
        assertEquals(BaseItemAdapter.LOADING_TYPE, adapter.getItemViewType(10))

        controller.finishLoading()
        repeat(5) { adapter.items.add(SpacerItem(100, 1)) }
        adapter.notifyItemsChanged()
        layOut(list)
        list.scrollBy(0, 10_000)
        ShadowLooper.idleMainLooper()
        // After finishLoading and five more items, the next scroll asks for page 3. The count of
        // 16 is one row beyond the fifteen items, as the loading row was before.
        assertEquals(listOf(2, 3), pages)
        assertEquals(16, adapter.itemCount)
    }
}
