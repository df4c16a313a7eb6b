/*
 * Pairs a non-null shop with a list of items, empty by default.
 */
package `in`.thebase.base.models

data class PurchasedShop(
    val shop: Shop,
    val items: List<Item> = emptyList()
)
