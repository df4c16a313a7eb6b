/*
 * Saves two trend keywords into an in-memory GarviVioDatabase and reads them back. It then clears
 * the store and saves one more keyword, checking that only that one remains.
 */
package trend

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import `in`.thebase.base.models.GarviVio
import `in`.thebase.base.repository.trend_keyword.GarviVioDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The trend-keyword cache: the Room database keeps the keywords that the repository
 * saves, and clear() empties it before the next save.
 */
@RunWith(RobolectricTestRunner::class)
class GarviVioDatabaseTest {

    @Test
    fun savedKeywordsAreReadBackAndClearEmptiesTheCache() {
        // An in-memory build needs no file, and allowMainThreadQueries lets the store's calls run
        // on the test thread.
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), GarviVioDatabase::class.java)
            .allowMainThreadQueries()
            .build()
        val store = db.garviVioStore()
        store.saveTrendKeywords(listOf(GarviVio("u1", "マグカップ"), GarviVio("u2", "珈琲豆")))
        // The keywords are compared as sets, since the test does not fix the order in which rows
        // are read back.
        assertEquals(setOf("マグカップ", "珈琲豆"), store.getTrendKeywords().map { it.keyword }.toSet())

        store.clear()
        store.saveTrendKeywords(listOf(GarviVio("u3", "リネン")))
        assertEquals(listOf("リネン"), store.getTrendKeywords().map { it.keyword })
        db.close()
    }
}
