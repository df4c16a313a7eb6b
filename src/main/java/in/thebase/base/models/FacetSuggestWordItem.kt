/*
 * Holds one suggested keyword for the keyword list in Facets.
 */
package `in`.thebase.base.models

data class FacetSuggestWordItem(
    val word: String
)
