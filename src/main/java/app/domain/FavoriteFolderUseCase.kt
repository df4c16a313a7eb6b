package app.domain

import app.order.FavoriteFolder
import app.order.GetFavoriteFolderList
import favorite.FavoriteItemsAllRepository
import `in`.thebase.base.api.ResponseBase2
import `in`.thebase.base.api.responses.PostGetAutoRecommendedItemsResponse
import `in`.thebase.base.infra.entity.api.GetFavoriteFolderItemsResponse
import `in`.thebase.base.infra.repository.AutoRecommendedItemsRepository
import `in`.thebase.base.infra.repository.FavoriteFolderRepository
import io.reactivex.Single

/**
 * The favourite folders: the favourite tab's index (all favourites and the folders), a folder's
 * items, and creating, renaming, deleting folders and moving items between them. Pages start at 1.
 */
class FavoriteFolderUseCase(
    private val favoriteFolderRepository: FavoriteFolderRepository,
    private val autoRecommendedItemsRepository: AutoRecommendedItemsRepository,
    private val favoriteItemsAllRepository: FavoriteItemsAllRepository,
) {

    /**
     * The favourite tab's page: the all-favourites entry and the folders, each with its first items.
     */
    fun getRecommendedItems(page: Int): Single<GetFavoriteFolderList> =
        favoriteFolderRepository.getFavoriteFolderIndex(page, FOLDER_LIMIT, ITEM_LIMIT)

    fun getAutoRecommendedItems(): Single<PostGetAutoRecommendedItemsResponse> =
        autoRecommendedItemsRepository.getAutoRecommendedItems(RECOMMENDED_ITEM_LIMIT, 1)

    /**
     * Whether each item is a favourite, from the locally known favourites.
     */
    fun getFavoritedStatus(itemIds: List<String>): Map<String, Boolean> =
        favoriteItemsAllRepository.getFavoriteStatuses(itemIds)

    fun getFolders(page: Int): Single<List<FavoriteFolder>> =
        favoriteFolderRepository.getFavoriteFolder(page, FOLDER_LIMIT, ITEM_LIMIT)

    fun getFolderItems(favoriteFolderId: Int, page: Int): Single<GetFavoriteFolderItemsResponse> =
        favoriteFolderRepository.getFavoriteFolderItems(favoriteFolderId, page, FOLDER_ITEM_LIMIT)

    fun createFolder(name: String): Single<ResponseBase2> =
        favoriteFolderRepository.createFavoriteFolder(name)

    fun createFolderWithItems(name: String, itemIds: List<String>): Single<ResponseBase2> =
        favoriteFolderRepository.createFavoriteFolderAndAddItems(name, itemIds)

    /**
     * Puts the items of the folder fromFolderId into a new folder called name.
     */
    fun copyItemsToFolder(fromFolderId: Int, name: String, itemIds: List<String>): Single<ResponseBase2> =
        favoriteFolderRepository.createFavoriteFolderAndMoveItems(fromFolderId, name, itemIds)

    fun moveItemsToFolder(fromFolderId: Int, toFolderId: Int, itemIds: List<String>): Single<ResponseBase2> =
        favoriteFolderRepository.moveItemsBetweenFavoriteFolders(fromFolderId, toFolderId, itemIds)

    fun addItemsToFolder(favoriteFolderId: Int, itemIds: List<String>): Single<ResponseBase2> =
        favoriteFolderRepository.addItemsToFavoriteFolder(favoriteFolderId, itemIds)

    fun removeItemsFromFolder(favoriteFolderId: Int, itemIds: List<String>): Single<ResponseBase2> =
        favoriteFolderRepository.deleteFavoriteFolderItems(favoriteFolderId, itemIds)

    fun renameFolder(favoriteFolderId: Int, name: String): Single<ResponseBase2> =
        favoriteFolderRepository.renameFavoriteFolder(favoriteFolderId, name)

    fun deleteFolder(favoriteFolderId: Int): Single<ResponseBase2> =
        favoriteFolderRepository.deleteFavoriteFolder(favoriteFolderId)

    companion object {
        private const val FOLDER_LIMIT = 20
        private const val ITEM_LIMIT = 4
        private const val FOLDER_ITEM_LIMIT = 30
        private const val RECOMMENDED_ITEM_LIMIT = 30
    }
}
