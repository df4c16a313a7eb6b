/*
 * Maps order item options to view data, picking the shown text by option type and formatting the
 * price with FormatUtils and the given Context.
 */
package cart.options

import android.content.Context
import app.deeplink.FormatUtils
import app.order.OrderItemOption
import app.order.view.OrderItemOptionViewData
import `in`.thebase.base.model.item.OptionType

fun List<OrderItemOption>.toDisplayList(context: Context): List<OrderItemOptionViewData> {
    return map { option ->
        option.toDisplayItem(context)
    }
}

fun OrderItemOption.toDisplayItem(context: Context): OrderItemOptionViewData =
    OrderItemOptionViewData(
        optionName = optionName,
        optionText = when (optionType) {
            OptionType.SELECT -> variationName.orEmpty()
            // Form free text is shown in double quotes, so abc becomes "abc"; null text yields an
            // empty string.
            OptionType.FORM -> freeText?.let { "\"$it\"" }.orEmpty()
        },
        price = price,
        priceText = FormatUtils.formatPrice(context, price),
    )
