package app.mapping

import app.favorite.ItemFavoriteFolder
import app.order.FavoriteFolder

fun ItemFavoriteFolder.toItemSummary(): FavoriteFolder {
    return FavoriteFolder(
        folderId = folderId,
        name = name,
        imageUrl = items.firstOrNull()?.currentImageGrid.orEmpty(),
        count = itemCount
    )
}
