/*
 * Asks the server for an item's price under the chosen options. The options are converted to
 * request entries first, and the response is mapped to an ItemPrice afterwards.
 */
package `in`.thebase.base.infra.repository

import app.itemoption.toItemPriceRequestList
import app.order.ItemPrice
import app.order.SpecifiedItemOptionList
import base.mapper.price.toItemPrice
import `in`.thebase.base.api.BaseClient
import io.reactivex.Single

// 価格オプション
class ItemPriceRepository(private val client: BaseClient) {

    fun getItemPrice(
        itemId: String,
        specifiedItemOptions: SpecifiedItemOptionList?
    ): Single<ItemPrice> {
        // A null option list stays null, so the request is sent without options rather than with
        // an empty list.
        val itemPriceRequests =
            specifiedItemOptions
                ?.let { it.toItemPriceRequestList() }
        return client.postGetItemPrice(itemId = itemId, itemOptions = itemPriceRequests).map {
            it.toItemPrice()
        }
    }
}
