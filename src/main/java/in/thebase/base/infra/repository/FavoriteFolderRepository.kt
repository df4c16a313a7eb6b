/*
 * Wraps the API client's favorite folder endpoints: creating, renaming and deleting folders,
 * adding, moving and removing items, and paging through folders and their items. Most methods
 * return the client's RxJava Single untouched, so nothing is sent until it is subscribed. The
 * folder list and folder index reads map their responses to app models through extension
 * functions. The two suspend methods that add items post a ShowEvent to AppEventBus only when the
 * response reports success; the Single versions post no event.
 */
package `in`.thebase.base.infra.repository

import favorite4.toFavoriteFolderIndex
import favorite4.toFavoriteFolders
import app.deeplink.AppEventBus
import app.deeplink.ShowEvent
import app.order.FavoriteFolder
import app.order.GetFavoriteFolderList
import `in`.thebase.base.api.BaseClient
import `in`.thebase.base.api.ResponseBase2
import `in`.thebase.base.infra.entity.api.GetFavoriteFolderItemsResponse
import `in`.thebase.base.infra.entity.api.GetFolderIndexResponse
import `in`.thebase.base.infra.entity.api.GetFolderResponse
import io.reactivex.Single

// お気にいりフォルダ
class FavoriteFolderRepository(private val client: BaseClient) {

    /**
     * Converts a folder response to the app's folder list for the map step in getFavoriteFolder.
     */
    private fun toFolderList(it: GetFolderResponse): List<FavoriteFolder> {
        return it.toFavoriteFolders()
    }

    /**
     * Converts the index response to GetFavoriteFolderList for the map step in
     * getFavoriteFolderIndex.
     */
    private fun toFolderIndex(it: GetFolderIndexResponse): GetFavoriteFolderList {
        return it.toFavoriteFolderIndex()
    }

    /**
     * Returns the client's Single as is. Unlike addItemsInFavoriteFolderSuspend, it posts no
     * ShowEvent on success.
     */
    fun addItemsToFavoriteFolder(
        favoriteFolderId: Int,
        itemIds: List<String>
    ): Single<ResponseBase2> {
        return client
            .addItemsInFavoriteFolder(favoriteFolderId = favoriteFolderId, itemIds = itemIds)
    }

    /**
     * Suspends until the client answers. The also block is only a side effect, so the response is
     * returned unchanged either way.
     */
    suspend fun addItemsInFavoriteFolderSuspend(
        favoriteFolderId: Int,
        itemIds: List<String>
    ): ResponseBase2 {
        return client
            .addItemsInFavoriteFolderSuspend(
                favoriteFolderId = favoriteFolderId,
                itemIds = itemIds
            )
            .also { response ->
                if (response.isSuccess()) {
                    // Runs only when isSuccess() is true, so a failed response returns with no
                    // event. If the client call throws, this block is skipped and the exception
                    // propagates.
                    AppEventBus.post(ShowEvent())
                }
            }
    }

    // MARK: フォルダ新規作成して商品追加
    fun createFavoriteFolderAndAddItems(
        name: String,
        itemIds: List<String>
    ): Single<ResponseBase2> {
        return client
            .createFavoriteFolderAndAddItems(name = name, itemIds = itemIds)
    }

    /**
     * Applies the same success-only ShowEvent rule as addItemsInFavoriteFolderSuspend, for a
     * folder created with the given name and items.
     */
    suspend fun createFavoriteFolderAndAddItemsSuspend(
        name: String,
        itemIds: List<String>
    ): ResponseBase2 {
        return client
            .createFavoriteFolderAndAddItemsSuspend(name = name, itemIds = itemIds)
            .also { response ->
                if (response.isSuccess()) {
                    AppEventBus.post(ShowEvent())
                }
            }
    }

    /**
     * Creates a folder named name and moves itemIds out of fromFavoriteFolderId, all in one client
     * call.
     */
    fun createFavoriteFolderAndMoveItems(
        fromFavoriteFolderId: Int,
        name: String,
        itemIds: List<String>
    ): Single<ResponseBase2> {
        return client
            .createFavoriteFolderAndMoveItems(
                fromFavoriteFolderId = fromFavoriteFolderId,
                name = name,
                itemIds = itemIds
            )
    }

    fun createFavoriteFolder(name: String): Single<ResponseBase2> {
        return client.createFavoriteFolder(name = name)
    }

    fun deleteFavoriteFolder(favoriteFolderId: Int): Single<ResponseBase2> {
        return client.deleteFavoriteFolder(favoriteFolderId = favoriteFolderId)
    }

    fun deleteFavoriteFolderItems(
        favoriteFolderId: Int,
        itemIds: List<String>
    ): Single<ResponseBase2> {
        return client
            .deleteFavoriteFolderItems(
                favoriteFolderId = favoriteFolderId,
                itemIds = itemIds
            )
    }

    /**
     * The map step runs only when the Single succeeds; an error passes through to the subscriber
     * without conversion.
     */
    fun getFavoriteFolder(
        page: Int,
        limit: Int,
        itemLimit: Int
    ): Single<List<FavoriteFolder>> {
        return client
            .getFavoriteFolder(
                page = page,
                limit = limit,
                itemLimit = itemLimit
            )
            .map { toFolderList(it) }
    }

    /**
     * Sends the same paging arguments as getFavoriteFolder but maps the response to
     * GetFavoriteFolderList instead of a bare list.
     */
    fun getFavoriteFolderIndex(
        page: Int,
        limit: Int,
        itemLimit: Int
    ): Single<GetFavoriteFolderList> {
        return client
            .getFavoriteFolderIndex(
                page = page,
                limit = limit,
                itemLimit = itemLimit
            )
            .map { toFolderIndex(it) }
    }

    /**
     * Returns the raw items response, with no mapping to app models.
     */
    fun getFavoriteFolderItems(
        favoriteFolderId: Int,
        page: Int,
        limit: Int
    ): Single<GetFavoriteFolderItemsResponse> {
        return client
            .getFavoriteFolderItems(
                favoriteFolderId = favoriteFolderId,
                page = page,
                limit = limit
            )
    }

    /**
     * Coroutine counterpart of getFavoriteFolder, using the same arguments and the same
     * toFavoriteFolders conversion. It posts no event.
     */
    suspend fun getFavoriteFolderSuspend(
        page: Int,
        limit: Int,
        itemLimit: Int
    ): List<FavoriteFolder> {
        return client
            .getFavoriteFolderSuspend(
                page = page,
                limit = limit,
                itemLimit = itemLimit
            )
            .let { it.toFavoriteFolders() }
    }

    /**
     * Moves itemIds from one folder to another in a single client request.
     */
    fun moveItemsBetweenFavoriteFolders(
        fromFavoriteFolderId: Int,
        toFavoriteFolderId: Int,
        itemIds: List<String>
    ): Single<ResponseBase2> {
        return client
            .moveItemsBetweenFavoriteFolder(
                fromFavoriteFolderId = fromFavoriteFolderId,
                toFavoriteFolderId = toFavoriteFolderId,
                itemIds = itemIds
            )
    }

    fun renameFavoriteFolder(
        favoriteFolderId: Int,
        name: String
    ): Single<ResponseBase2> {
        return client.renameFavoriteFolder(favoriteFolderId = favoriteFolderId, name = name)
    }
}
