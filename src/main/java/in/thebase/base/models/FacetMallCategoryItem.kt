/*
 * Holds one mall category facet: id, word and a count defaulting to zero.
 */
package `in`.thebase.base.models

data class FacetMallCategoryItem(val id: Int, val word: String, val count: Int = 0)
