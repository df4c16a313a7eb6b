/*
 * Picks shop suggestions out of autocomplete results and turns them into AutocompleteItem values.
 * Entries of any other type are dropped by the filter, and shops lacking an id or name are dropped
 * by mapNotNull.
 */
package app.search

import autocomplete.AutocompleteItem
import `in`.thebase.base.models.SearchAutocompleteItem
import `in`.thebase.base.models.SearchAutocompleteType

fun SearchAutocompleteItem.toShopSummary(): AutocompleteItem? {
    return if (shop?.shopId != null && shop?.name != null) {
        AutocompleteItem(shopId = shop!!.shopId!!, name = shop!!.name!!)
    } else {
        null
    }
}

fun List<SearchAutocompleteItem>.toShopSummaries(): List<AutocompleteItem> {
    return filter { it.type == SearchAutocompleteType.SHOP }
        .mapNotNull { it.toShopSummary() }
}
