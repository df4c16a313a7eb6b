/*
 * Immutable pairing of a display name with its list of items.
 */
package app.order.view

import `in`.thebase.base.models.Item

internal data class AllFavoritesViewData(
    val name: String,
    val items: List<Item>
)
