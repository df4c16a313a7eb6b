/*
 * Maps an order favorite folder to the folder model, taking its cover image from the first item,
 * or an empty string.
 */
package app.mapping

import app.favoritefolder.model.FavoriteFolder
import app.order.FavoriteFolder as ItemFavoriteFolder

fun ItemFavoriteFolder.toItemSummary(): FavoriteFolder {
    return FavoriteFolder(
        id = id,
        name = name,
        imageUrl = items.firstOrNull()?.currentImageGrid.orEmpty(),
        itemCount = itemCount
    )
}
