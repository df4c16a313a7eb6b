/*
 * Maps domain favorite folders to view data: a whole list for the folder index, and single folders
 * for selection.
 */
package favorite4

import app.order.FavoriteFolder
import app.order.view.FavoriteFolderSelectViewData
import app.order.view.FavoriteFolderViewData

internal fun List<FavoriteFolder>.toFolders() = map {
    FavoriteFolderViewData(
        id = it.id,
        name = it.name,
        items = it.items,
        itemCount = it.itemCount
    )
}

/**
 * The thumbnail is the first item's grid image. An empty folder yields an empty string.
 */
internal fun FavoriteFolder.toFolder() = FavoriteFolderSelectViewData(
    id = id,
    name = name,
    imageUrl = items.firstOrNull()?.currentImageGrid ?: "",
    itemCount = itemCount
)
