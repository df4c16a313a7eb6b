package model

/**
 * A grid card's item with the state of its heart.
 */
data class FavCardItemData(
    val isFavorite: Boolean,
    val entry: FavoriteEntry,
)
