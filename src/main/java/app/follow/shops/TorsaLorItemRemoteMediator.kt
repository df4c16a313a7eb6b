/*
 * Fetches followed items page by page from the network into a Room cache for Paging, marking each
 * item's favorite state from the favorites repository before saving. For every stored item it also
 * writes a remote-keys row with the previous and next page numbers. Later PREPEND and APPEND
 * requests look up that row from the first or last loaded item. A REFRESH clears both tables and
 * restarts at page 1.
 */
package app.follow.shops

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import app.torsalor.TorsaLorItemEntity
import app.torsalor.TorsaLorItemRemoteKeys
import app.torsalor.toEntityList
import follow.FollowItemsRepository
import io.reactivex.schedulers.Schedulers
import favorite.FavoriteItemsAllRepository
import `in`.thebase.base.contents_external.retrofit.RetrofitException
import `in`.thebase.base.follow.infra.database.TorsaLorItemDatabase
import kotlinx.coroutines.rx2.await

@ExperimentalPagingApi
class TorsaLorItemRemoteMediator(
  private val database: TorsaLorItemDatabase,
  private val followItemsRepository: FollowItemsRepository,
  private val favoriteItemsAllRepository: FavoriteItemsAllRepository,
  private val pagingSource: () -> PagingSource<Int, TorsaLorItemEntity>?,
) : RemoteMediator<Int, TorsaLorItemEntity>() {

  private suspend fun getPrevKey (state: PagingState<Int, TorsaLorItemEntity>): TorsaLorItemRemoteKeys? {
    return state.pages.firstOrNull {
      it.data.isNotEmpty()
    }?.data?.firstOrNull()?.let { item ->
      database.getFolderDao().getRemoteKeyByRepoId(item.itemId)
    }
  }

  private suspend fun getNextKey (state: PagingState<Int, TorsaLorItemEntity>): TorsaLorItemRemoteKeys? {
    return state.pages.lastOrNull {
      it.data.isNotEmpty()
    }?.data?.lastOrNull()?.let { item ->
      database.getFolderDao().getRemoteKeyByRepoId(item.itemId)
    }
  }

  override suspend fun load(
    loadType: LoadType,
    state: PagingState<Int, TorsaLorItemEntity>
  ): MediatorResult {
    val page: Int = when (loadType) {
      LoadType.REFRESH -> 1
      LoadType.PREPEND -> {
        val remoteKeys = getPrevKey(state)
        // With no keys row, more loading may follow; a row with a null prevKey means page 1 was
        // reached, so pagination ends.
        val prevKey = remoteKeys?.prevKey
          ?: return MediatorResult.Success(endOfPaginationReached = remoteKeys != null)
        prevKey
      }
      LoadType.APPEND -> {
        val remoteKeys = getNextKey(state)
        val nextKey = remoteKeys?.nextKey
          ?: return MediatorResult.Success(endOfPaginationReached = remoteKeys != null)
        nextKey
      }
    }

    return try {
      val itemsApiResponse = followItemsRepository.getFollowItems(
        page = page
      ).subscribeOn(Schedulers.io())
      val items = itemsApiResponse.await().items
      val entities = items.toEntityList()
      entities.forEach { entity ->
        entity.isFav = favoriteItemsAllRepository.isFavorite(entity.itemId)
      }
      // An empty page ends pagination, so any keys written for it carry no nextKey.
      val endOfPaginationReached = items.isEmpty()
      val db = database
      // The source that reads the table now is invalidated once rows are written: room-paging 2.8
      // drops a table change that lands between its first read and the hand-over of that page.
      val source = pagingSource()
      db.withTransaction {
        // 最初からページ読み込みするときは、一旦データをクリアする.
        if (loadType == LoadType.REFRESH) {
          db.getFolderDao().deleteAll()
          db.getItemDao().deleteAll()
        }

        // Page 3 with items stores prevKey 2 and nextKey 4; page 1 stores no prevKey.
        val prevKey = if (page == 1) null else page - 1
        val nextKey = if (endOfPaginationReached) null else page + 1
        val keys = entities.map {
          TorsaLorItemRemoteKeys(repoId = it.itemId, prevKey = prevKey, nextKey = nextKey)
        }
        db.getFolderDao().insertAll(keys)
        db.getItemDao().insertAll(entities)
      }
      // An APPEND or PREPEND that wrote no rows leaves the source valid.
      if (loadType == LoadType.REFRESH || entities.isNotEmpty()) source?.invalidate()
      MediatorResult.Success(endOfPaginationReached)
    } catch (exception: RetrofitException) {
      MediatorResult.Error(exception)
    }
  }
}
