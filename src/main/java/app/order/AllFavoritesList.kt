/*
 * Holds a named list of items as one immutable value.
 */
package app.order

import `in`.thebase.base.models.Item

data class AllFavoritesList(
    val name: String,
    val items: List<Item>,
)
