/*
 * Builds an in-memory TorsaLorItemDatabase and stores items that Gson parsed from API-shaped JSON,
 * mapped to entities by toEntityList. Reading back checks each item's status: with stock it is
 * Public, with stock 0 SoldOut, with sales_status 0 BeforeSales, and with is_available false
 * Private. A refresh is modelled as deleteAll followed by inserting the first page, after which
 * only that page's item remains.
 */
package app.torsalor

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import `in`.thebase.base.follow.infra.database.TorsaLorItemDatabase
import `in`.thebase.base.models.Item
import `in`.thebase.base.models.Item.ItemStatus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The followed shops' item timeline keeps its pages in a Room table: items as the API sends them
 * are stored with their sale state, and a refresh empties the table before the first page.
 */
@RunWith(RobolectricTestRunner::class)
class TorsaLorItemCacheTest {

    @Test
    fun itemsAreStoredWithTheirSaleStateAndARefreshReplacesThem() = runBlocking {
        // The in-memory database disappears at close, so no state carries between runs.
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), TorsaLorItemDatabase::class.java)
            .allowMainThreadQueries()
            .build()
        val items = Gson().fromJson(
            """[{"id": "1001", "name": "北欧マグカップ", "price": 1800, "stock": 3},
                {"id": "1004", "name": "限定マグカップ 星柄", "price": 2200, "stock": 0},
                {"id": "2004", "name": "予約のブレンド", "price": 1600, "stock": 5, "sales_status": 0},
                {"id": "2005", "name": "非公開の缶", "price": 900, "stock": 1, "is_available": false}]""",
            Array<Item>::class.java
        ).toList()
        val dao = db.getItemDao()

        dao.insertAll(items.toEntityList())
        assertEquals(
            mapOf("1001" to ItemStatus.Public, "1004" to ItemStatus.SoldOut,
                "2004" to ItemStatus.BeforeSales, "2005" to ItemStatus.Private),
            dao.getAll().associate { it.itemId to it.itemStatus }
        )

        // Emptying first means the smaller page replaces the stored items instead of merging into
        // them.
        dao.deleteAll()
        dao.insertAll(items.take(1).toEntityList())
        assertEquals(listOf("1001"), dao.getAll().map { it.itemId })
        db.close()
    }
}
