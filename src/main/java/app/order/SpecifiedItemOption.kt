/*
 * Identifies one chosen option by id and variationId, with freeText defaulting to null.
 */
package app.order

data class SpecifiedItemOption(
    val id: Int,
    val variationId: Int,
    val freeText: String? =null,
)
