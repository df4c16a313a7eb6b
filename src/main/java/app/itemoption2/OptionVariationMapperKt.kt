package app.itemoption2

import app.order.OptionSelectVariation
import `in`.thebase.base.infra.entity.api.OptionVariationResponse

/**
 * Converts one OptionVariationResponse into an OptionSelectVariation, with optionVariationId
 * becoming id and variationName becoming name. It throws RuntimeException if the response or any
 * of its three fields is null.
 */
fun OptionVariationResponse?.toOptionSelectVariation(): OptionSelectVariation {
    val response = this ?: throw RuntimeException("failed convert OptionSelectVariation : OptionVariationResponse is null")
    // check illegal response
    val optionVariationId = response.optionVariationId ?: throw RuntimeException("failed convert OptionSelectVariation : illegal optionVariationId")
    val variationName = response.variationName ?: throw RuntimeException("failed convert OptionSelectVariation : illegal variationName")
    // Only nullness is checked, so a price of 0 passes through.
    val price = response.price ?: throw RuntimeException("failed convert OptionSelectVariation : illegal price")

    return OptionSelectVariation(
        id = optionVariationId,
        name = variationName,
        price = price
    )
}
