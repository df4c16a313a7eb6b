/*
 * Holds a hit count with a list of related word strings, and neither field has a default.
 */
package `in`.thebase.base.models

data class RelatedWordResult(
    val hitsCount: Int,
    val relatedWords: List<String>
)
