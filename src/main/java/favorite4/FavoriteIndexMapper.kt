/*
 * Builds favorites index view data. The all-favorites entry is optional, and the remaining folders
 * become a mutable list.
 */
package favorite4

import app.order.AllFavoritesList
import app.order.GetFavoriteFolderList
import app.order.view.AllFavoritesViewData
import app.order.view.FavoriteFolderListViewData

internal fun AllFavoritesList.toAllFavorites(): AllFavoritesViewData{
    return AllFavoritesViewData(
        items = items,
        name = name
    )
}

/**
 * A missing all-favorites list stays null. The folders go through toFolders in their existing
 * order.
 */
internal fun GetFavoriteFolderList.toFavoriteIndex(): FavoriteFolderListViewData{
    return FavoriteFolderListViewData(
        allFavorites = allFavoritesList?.toAllFavorites(),
        favoriteFolderList = favoriteFolderList.toFolders().toMutableList()
    )
}
