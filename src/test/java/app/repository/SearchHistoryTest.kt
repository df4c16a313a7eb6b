/*
 * Saves and deletes through SearchHistoryLocalDataSource and reads through
 * SearchHistoryRepository2, both on one RealmManager, so reads see the writes. Each test starts
 * with an empty history table. Saves and deletes return Completables that the await helper drives
 * by idling the main looper, and reads take the first list the autocomplete stream emits.
 */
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
 * Search history in the app's Realm: a search is saved once per keyword, category and
 * shop, read back newest first and filtered by the typed text in any case, and can be deleted.
 */
@RunWith(RobolectricTestRunner::class)
class SearchHistoryTest {
    private val realmManager = RealmManager()
    private val local = SearchHistoryLocalDataSource(realmManager)
    private val history = SearchHistoryRepository2(realmManager, MallCategoryRealmManager())

    @Before
    fun emptyHistory() {
        realmManager.getBlocking().run {
            writeBlocking { delete(query(RealmSearchHistory::class)) }
            close()
        }
    }

    /**
     * Polls up to 5 s, idling the main looper between checks so work posted there can run;
     * assertComplete then fails if the Completable never completed or errored.
     */
    private fun Completable.await() {
        val observer = test()
        val deadline = System.currentTimeMillis() + 5000
        while (observer.completions() == 0L && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(2)
        }
        observer.assertComplete()
    }

    /**
     * Only the keyword is set, so entries are told apart by keyword alone.
     */
    private fun keyword(word: String) = SearchHistory(0, word, null, null, null, null, null)

    /**
     * blockingFirst takes the first emission only, the list as it stands when read.
     */
    private fun keywords(typed: String?) = history.searchAutocompleteItems(typed).blockingFirst().map { it.keyword }

    @Test
    fun searchesAreKeptOnceNewestFirstAndFilteredByTheTypedText() {
        for (word in listOf("Linen shirt", "珈琲豆", "Linen shirt")) {
            Thread.sleep(2) // each save gets its own time
            local.saveSearchHistory("search", keyword(word)).await()
        }
        // Saves were "Linen shirt", 珈琲豆, then "Linen shirt" again: the duplicate is kept once and
        // ranks by its newer save, ahead of 珈琲豆.
        assertEquals(listOf("Linen shirt", "珈琲豆"), keywords(null))
        // Lower-case "linen" still matches "Linen shirt".
        assertEquals(listOf("Linen shirt"), keywords("linen"))

        local.deleteSearchHistory("search", keyword("Linen shirt")).await()
        // An empty typed text lists everything, as null does.
        assertEquals(listOf("珈琲豆"), keywords(""))
    }
}
