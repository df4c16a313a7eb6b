/*
 * Item history row data holding only an image URL that may be null.
 */
package app.home2

data class ItemHistoryViewData(
    val imageUrl: String?
)
