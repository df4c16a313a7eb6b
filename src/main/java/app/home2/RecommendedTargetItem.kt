/*
 * Describes the target item that a recommended item group is built around.
 */
package app.home2

data class RecommendedTargetItem(
    val id: String,
    val name: String,
    val imageUrl: String,
    val category: String
)
