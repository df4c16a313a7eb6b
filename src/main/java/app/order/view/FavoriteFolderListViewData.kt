/*
 * Mutable holder of an optional all-favorites group and a folder list, which merge grows in place.
 */
package app.order.view

internal data class FavoriteFolderListViewData(
    var allFavorites: AllFavoritesViewData?,
    val favoriteFolderList: MutableList<FavoriteFolderViewData>,
) {

    fun isEmpty() = allFavorites == null && favoriteFolderList.isEmpty()

    /**
     * Returns this, not a copy; a null incoming allFavorites keeps the current one, and folders
     * are appended without deduplication.
     */
    fun merge(viewData: FavoriteFolderListViewData): FavoriteFolderListViewData {
        viewData.allFavorites?.let { allFavorites = it }
        favoriteFolderList += viewData.favoriteFolderList
        return this
    }

}
