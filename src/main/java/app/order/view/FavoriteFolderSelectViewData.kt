/*
 * Value holder for one selectable folder row: id, image URL, name, item count.
 */
package app.order.view

data class FavoriteFolderSelectViewData(
    val id: Int,
    val imageUrl: String,
    val name: String,
    val itemCount: Int
)
