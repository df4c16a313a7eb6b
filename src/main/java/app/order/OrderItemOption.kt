/*
 * One option entry of an order item, with ids, type, names and price; variationName and freeText
 * may be null.
 */
package app.order

import `in`.thebase.base.model.item.OptionType

data class OrderItemOption(
    val optionId: Int,
    val optionVariationId: Int,
    val optionType: OptionType,
    val optionName: String,
    val variationName: String?,
    val price: Int,
    val freeText: String?,
)
