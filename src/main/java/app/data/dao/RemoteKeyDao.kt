/*
 * Defines Room access to the remote_keys table: replacing inserts, lookup by id and full clearing.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.torsalor.TorsaLorItemRemoteKeys

@Dao
interface RemoteKeyDao {

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insertAll(remoteKey: List<TorsaLorItemRemoteKeys>)

  /**
   * Returns null when no key row exists for repoId.
   */
  @Query("SELECT * FROM remote_keys WHERE id = :repoId")
  suspend fun getRemoteKeyByRepoId(repoId: String): TorsaLorItemRemoteKeys?

  @Query("DELETE FROM remote_keys")
  suspend fun deleteAll()
}
