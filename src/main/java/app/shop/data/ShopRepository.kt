/*
 * Passes shop and similar-item requests straight through to ShopRemote.
 */
package app.shop.data

class ShopRepository(private val remote: ShopRemote) {

    fun fetchShop(shopId: String) = remote.fetchShop(shopId)

    fun fetchSimilarItems(itemId: String) = remote.fetchSimilarItems(itemId)
}
