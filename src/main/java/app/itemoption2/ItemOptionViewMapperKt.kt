package app.itemoption2

import android.content.Context
import app.deeplink.FormatUtils
import app.order.FormOption
import app.order.Option
import app.order.SelectOption
import `in`.thebase.base.view.viewdata.ItemOptionFormViewData
import `in`.thebase.base.view.viewdata.ItemOptionSelectViewData
import `in`.thebase.base.view.viewdata.ItemOptionViewData
import `in`.thebase.base.view.viewdata.ItemOptionViewDataList

/**
 * Turns domain Option values into view data. SelectOption and FormOption each map to their own
 * view type, and the list function treats a null list as empty and keeps the order.
 */
fun Option.toItemOptionViewData(context: Context): ItemOptionViewData {
    return when (this) {
        is SelectOption -> {
            ItemOptionSelectViewData(
                id = id,
                name = name,
                required = required,
                optionVariations = select.toOptionSelectViewDataList(
                    context = context,
                    itemOptionId = id,
                    required = required
                ),
            )
        }
        is FormOption -> {
            // The form's own id becomes orderVariationId, which toFormVariationInput later sends
            // back as the variationId.
            ItemOptionFormViewData(
                id = id,
                name = name,
                required = required,
                orderVariationId = form.id,
                freeTextDescription = form.freeTextDescription,
                freeTextMaxLength = form.freeTextMaxLength,
                price = form.price,
                priceText = if (form.price > 0) {
                    FormatUtils.formatPrice(context, form.price)
                } else {
                    ""
                }
            )
        }
    }
}

fun List<Option>?.toItemOptionViewDataList(context: Context): ItemOptionViewDataList {
    return ItemOptionViewDataList(this.orEmpty().map { it.toItemOptionViewData(context) })
}
