/*
 * Pairs an optional all-favorites list with folders; isEmpty holds only when neither exists.
 */
package app.order

data class GetFavoriteFolderList(
    val allFavoritesList: AllFavoritesList?,
    val favoriteFolderList: List<FavoriteFolder>
) {
    val isEmpty get() = allFavoritesList == null && favoriteFolderList.isEmpty()
}
