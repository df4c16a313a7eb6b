/*
 * Defines Room access to the items table: bulk inserts, clearing, paged and full reads, id lookups
 * and single-row updates. The PagingSource feeds the Paging library.
 */
package app.data.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.torsalor.TorsaLorItemEntity

@Dao
interface ItemDao {
  /**
   * On a key conflict the existing row is overwritten instead of the insert failing.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insertAll(items: List<TorsaLorItemEntity>)

  @Query("DELETE FROM items")
  suspend fun deleteAll()

  @Query("SELECT * FROM items")
  fun getPagingSource(): PagingSource<Int, TorsaLorItemEntity>

  /**
   * Unknown ids are simply absent from the result, and row order is not tied to itemIds.
   */
  @Query("SELECT * FROM items WHERE id in (:itemIds)")
  suspend fun getItemsByIds(itemIds: List<String>): List<TorsaLorItemEntity>

  @Query("SELECT * FROM items")
  suspend fun getAll(): List<TorsaLorItemEntity>

  /**
   * Returns null when no row matches.
   */
  @Query("SELECT * FROM items WHERE id =:itemId")
  suspend fun getItemById(itemId: String): TorsaLorItemEntity?

  @Update(onConflict = OnConflictStrategy.REPLACE)
  suspend fun update(data: TorsaLorItemEntity)
}
