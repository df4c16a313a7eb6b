package app.history

import android.os.Looper
import app.realm.RealmManager
import com.google.gson.Gson
import `in`.thebase.base.models.ImageFlux
import `in`.thebase.base.models.Item
import `in`.thebase.base.infra.entity.storage.RealmHistoryItemData
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Browsing history (job 15): viewed items are kept in the app's Realm, read back newest first, an
 * item viewed again moves to the top instead of standing twice, and a new repository trims the
 * oldest entry once more than 63 are kept.
 */
@RunWith(RobolectricTestRunner::class)
class HistoryItemsRepositoryTest {
    private val gson = Gson()
    private val realmManager = RealmManager()

    @Before
    fun emptyHistory() {
        realmManager.getBlocking().run {
            writeBlocking { delete(query(RealmHistoryItemData::class)) }
            close()
        }
    }

    private fun HistoryItemsRepository.view(item: Item) {
        Thread.sleep(2) // each view gets its own time stamp
        val observer = addItemToHistory(item).test()
        val deadline = System.currentTimeMillis() + 5000
        while (observer.completions() == 0L && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(2)
        }
        observer.assertComplete()
    }

    @Test
    fun viewedItemsAreReadBackNewestFirst() {
        val repository = HistoryItemsRepository(gson, realmManager)
        repository.view(Item("i1", "マグカップ", imageFluxes = arrayListOf(ImageFlux("img.example", "/mug.jpg"))))
        repository.view(Item("i2", "珈琲豆"))
        repository.view(Item("i1", "マグカップ"))

        val history = repository.getHistoryItems()
        assertEquals(listOf("i1", "i2"), history.map { it.id })
        assertEquals("マグカップ", history[0].name)
    }

    @Test
    fun aNewRepositoryDropsTheOldestBeyond63() {
        val repository = HistoryItemsRepository(gson, realmManager)
        repeat(64) { repository.view(Item("i$it", "item $it")) }

        val trimmed = HistoryItemsRepository(gson, realmManager).getHistoryItems()
        assertEquals(63, trimmed.size)
        assertEquals("i63", trimmed.first().id)
        assertEquals("i1", trimmed.last().id)
    }
}
