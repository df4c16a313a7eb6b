/*
 * Holds a folder's id, name and items, with itemCount stored separately rather than computed.
 */
package app.order

import `in`.thebase.base.models.Item

data class FavoriteFolder(
    val id: Int,
    val name: String,
    val items: List<Item>,
    val itemCount: Int,
)
