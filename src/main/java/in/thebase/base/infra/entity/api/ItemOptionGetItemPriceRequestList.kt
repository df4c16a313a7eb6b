/*
 * Turns option and variation id pairs into indexed request parameters, and a null list gives an
 * empty map.
 */
package `in`.thebase.base.infra.entity.api

data class ItemOptionGetItemPriceRequestList(
    val itemOptions: List<ItemOptionGetItemPriceRequest>
) {
    fun createRequestParameter(): Map<String, Int> {
        val requestParameter = mutableMapOf<String, Int>()

        // The index keeps pairs apart: the first becomes item_options[0][option_id] and
        // item_options[0][option_variation_id], and the second uses [1].
        itemOptions.mapIndexed { optionIndex, item ->
            requestParameter["$ITEM_OPTIONS[$optionIndex][$OPTION_ID]"] = item.optionId
            requestParameter.put("$ITEM_OPTIONS[$optionIndex][$OPTION_VARIATION_ID]", item.optionVariationId)
        }

        return requestParameter
    }

    companion object {
        private const val ITEM_OPTIONS = "item_options"
        private const val OPTION_ID = "option_id"
        private const val OPTION_VARIATION_ID = "option_variation_id"
    }
}

fun ItemOptionGetItemPriceRequestList?.createRequestParameterOrEmpty() = this?.createRequestParameter() ?: mutableMapOf()
