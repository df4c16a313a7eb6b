/*
 * Recommended shop row data; isFollowing is a var, so follow state can change in place.
 */
package app.home2

data class RecommendedShopViewData(
    val id: String,
    val name: String,
    val itemImages: List<String>,
    val logoImage: String,
    var isFollowing: Boolean,
    val algorithm: String
)
