package `in`.thebase.base.contents.item_history

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.couponlist.ImageItem
import app.history.HistoryItemsRepository
import app.realm.RealmManager
import app.ui.recycler.ObservableAdapter
import com.google.gson.Gson
import `in`.thebase.base.models.Item
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.RunningApp
import start.open

/**
 * Browsing history: an item that was opened is listed (as its image card) on the history screen. The item
 * screen saves the view through HistoryItemsRepository as here (ItemInfoActivity3 itself stops in
 * onCreate: it sets its layout before BaseActivity has made the toolbar controller).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class ItemHistoryActivityTest {

    private fun View.grid(): RecyclerView? = this as? RecyclerView
        ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).grid() } }

    @Test
    fun anOpenedItemIsListed() {
        val saved = HistoryItemsRepository(Gson(), RealmManager()).addItemToHistory(Item("1002", "木のプレート")).test()
        RunningApp.settle(300)
        saved.assertComplete()

        val history = open<ItemHistoryActivity> { ItemHistoryActivity.start(it) }
        val grid = history.window.decorView.grid()!!
        val shown = (grid.adapter as ObservableAdapter).items.filterIsInstance<ImageItem>()
        assertEquals(listOf("1002"), shown.map { it.itemId })
    }

    companion object {
        @JvmStatic @BeforeClass fun up() { RunningApp.start() }
        @JvmStatic @AfterClass fun down() { RunningApp.stop() }
    }
}
