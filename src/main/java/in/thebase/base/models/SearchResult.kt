/*
 * Bundles one search response: the hit count, the returned items and the filtering state.
 */
package `in`.thebase.base.models

import `in`.thebase.base.model.SearchFiltering

data class SearchResult(
    val hitsCount: Int,
    val items: List<Item>,
    val searchFiltering: SearchFiltering
)
