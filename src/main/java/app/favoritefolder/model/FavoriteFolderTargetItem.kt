package app.favoritefolder.model

/**
 * The item that is being added to a favourite folder.
 */
data class FavoriteFolderTargetItem(
    val id: Long,
    val imageUrl: String,
    val name: String,
)
