package app.repository

import android.os.Looper
import app.realm.MallCategoryRealmManager
import app.realm.RealmManager
import `in`.thebase.base.contents_external.realm.objects.RealmSearchHistory
import `in`.thebase.base.models.SearchHistory
import io.reactivex.Completable
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Search history (job 18): each searched keyword is kept once, the newest first, as the search
 * screen's suggestions read it, and a deleted entry is gone.
 */
@RunWith(RobolectricTestRunner::class)
class SearchHistoryTest {
    private val realmManager = RealmManager()
    private val repository = SearchHistoryRepository(SearchHistoryLocalDataSource(realmManager))
    private val suggestions = SearchHistoryRepository2(realmManager, MallCategoryRealmManager())

    @Before
    fun emptyHistory() {
        realmManager.getBlocking().run {
            writeBlocking { delete(query(RealmSearchHistory::class)) }
            close()
        }
    }

    private fun Completable.await() {
        Thread.sleep(2) // each entry gets its own time stamp
        val observer = test()
        val deadline = System.currentTimeMillis() + 5000
        while (observer.completions() == 0L && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(2)
        }
        observer.assertComplete()
    }

    private fun keywords() = suggestions.searchAutocompleteItems(null).blockingFirst().map { it.keyword }

    @Test
    fun keywordsAreKeptOnceNewestFirstAndCanBeDeleted() {
        repository.saveSearchHistory("search", SearchHistory("マグカップ")).await()
        repository.saveSearchHistory("search", SearchHistory("珈琲豆")).await()
        repository.saveSearchHistory("search", SearchHistory("マグカップ")).await()
        assertEquals(listOf("マグカップ", "珈琲豆"), keywords())

        repository.deleteSearchHistory("search", SearchHistory("珈琲豆")).await()
        assertEquals(listOf("マグカップ"), keywords())
    }
}
