/*
 * Converts internal cart item options into API ItemOption models. The id, variation id and free
 * text are copied, and a version is built from the option name, price and variation name.
 */
package app.cart.mapper

import com.jaltavia.cart.models.ItemOption
import com.jaltavia.cart.models.ItemOptionVersion
import `in`.thebase.base.model.cart.InternalApiCartItemOption
import `in`.thebase.base.model.item.OptionType

fun InternalApiCartItemOption.toItemOption(): ItemOption {

    val itemOptionVersion = ItemOptionVersion(
        optionName = optionName,
        price = price.toLong(),
        variationName = variationName
    )

    // This when has no else branch, so an OptionType value added later stops compilation until it
    // is mapped here.
    val itemOptionType = when (optionType) {
        OptionType.SELECT -> ItemOption.ItemOptionType.SELECT
        OptionType.FORM -> ItemOption.ItemOptionType.FORM
    }

    return ItemOption(
        itemOptionId = optionId,
        version = itemOptionVersion,
        itemVariationId = optionVariationId,
        itemOptionType = itemOptionType,
        freeText = freeText
    )
}

fun List<InternalApiCartItemOption>.toItemOptions(): List<ItemOption> {
    return map { it.toItemOption() }
}
