/*
 * Forwards shop and similar-item lookups to BaseClient unchanged.
 */
package app.shop.data

import `in`.thebase.base.api.BaseClient

class ShopRemote(private val client: BaseClient) {

    fun fetchShop(shopId: String) = client.getShop(shopId)

    fun fetchSimilarItems(itemId: String) = client.getSimilerItems(itemId)
}
