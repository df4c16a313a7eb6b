/*
 * Groups a shop's name with an optional id and an optional image URL as one value.
 */
package app.follow.shops

data class ShopIconViewData(
    val shopId: String?,
    val shopName: String,
    val imageFluxUrl: String?,
)
