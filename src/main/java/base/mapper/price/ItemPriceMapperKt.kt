/*
 * Converts the API item price response into the order ItemPrice field for field, as an extension
 * function on the response.
 */
package base.mapper.price

import app.order.ItemPrice
import `in`.thebase.base.infra.entity.api.GetItemPriceResponse

/**
 * null fields become 0 or false.
 */
fun GetItemPriceResponse.toItemPrice(): ItemPrice {
    return ItemPrice(
        price = price ?: 0,
        properPrice = properPrice ?: 0,
        isFreeShipping = isFreeShipping ?: false
    )
}
