/*
 * Pairs a list of items with a String-to-Boolean favorite flag map.
 */
package app.order.view

import `in`.thebase.base.models.Item

internal data class RecommendedItemViewDataList(
    val items: List<Item>,
    val favoriteMap: Map<String, Boolean>
)
