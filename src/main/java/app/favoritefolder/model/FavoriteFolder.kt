package app.favoritefolder.model

/**
 * One favourite folder as the folder sheet lists it: its id, name, thumbnail and item count.
 */
data class FavoriteFolder(
    val id: Int,
    val name: String,
    val imageUrl: String,
    val itemCount: Int,
)
