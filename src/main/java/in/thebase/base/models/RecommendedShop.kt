/*
 * Groups an optional shop with its items, and both have defaults, so it can be built empty.
 */
package `in`.thebase.base.models

data class RecommendedShop(
    val shop: Shop? = null,
    val items: List<Item> = emptyList()
)
