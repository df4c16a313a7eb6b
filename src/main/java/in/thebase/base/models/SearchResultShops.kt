/*
 * Pairs an integer hit count with a read-only list of Shop entries.
 */
package `in`.thebase.base.models

data class SearchResultShops(
    val hitsCount: Int,
    val shops: List<Shop>
)
