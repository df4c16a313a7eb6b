/*
 * Value holder for one favorite folder; itemCount is passed in, not derived from items.
 */
package app.order.view

import `in`.thebase.base.models.Item

internal data class FavoriteFolderViewData(
    val id: Int,
    val name: String,
    val items: List<Item>,
    val itemCount: Int
)
