package app.itemoption2

import android.content.Context
import app.deeplink.FormatUtils
import app.order.OptionSelectVariation
import `in`.thebase.base.view.viewdata.OptionSelectVariationViewData

/**
 * Builds the displayed choice list for a select option. An optional option gets an extra first
 * entry with a null variationId. Then comes one entry per variation in input order, each tagged
 * with itemOptionId.
 */
fun List<OptionSelectVariation>.toOptionSelectViewDataList(
    context: Context,
    itemOptionId: Int,
    required: Boolean
): List<OptionSelectVariationViewData> {
    val convertedList = mutableListOf<OptionSelectVariationViewData>()
    // an optional option gets a leading "no selection" entry
    if (!required) {
        convertedList.add(
            0, OptionSelectVariationViewData(
                variationId = null,
                itemOptionId = itemOptionId,
                name = "選択なし",
                price = 0,
                priceText = ""
            )
        )
    }
    convertedList.addAll(
        this.map { variation ->
            OptionSelectVariationViewData(
                variationId = variation.id,
                itemOptionId = itemOptionId,
                name = variation.name,
                price = variation.price,
                priceText = if (variation.price > 0) {
                    FormatUtils.formatPrice(context, variation.price)
                } else {
                    ""
                }
            )
        }
    )
    return convertedList
}
