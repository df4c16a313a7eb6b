/*
 * Holds one option chosen on a cart item: its ids, kind, names, price and optional free text.
 */
package `in`.thebase.base.model.cart

import `in`.thebase.base.model.item.OptionType

data class InternalApiCartItemOption(
    val optionId: Int,
    val optionVariationId: Int,
    val optionType: OptionType,
    val optionName: String,
    val variationName: String?,
    val price: Int,
    val freeText: String?
)
