package app.itemoption2

import app.order.OptionSelectVariation
import `in`.thebase.base.infra.entity.api.ItemOptionSelectResponse

/**
 * Converts an ItemOptionSelectResponse into a list of OptionSelectVariation, throwing if the
 * response or its variations list is null.
 */
fun ItemOptionSelectResponse?.toOptionSelectVariations(): List<OptionSelectVariation> {
    val response = this ?: throw RuntimeException("failed convert OptionSelectVariation List : ItemOptionSelectResponse is null")
    // check illegal response
    val optionVariations = response.optionVariations ?: throw RuntimeException("failed convert OptionSelectVariation : illegal optionVariations")
    // An empty list gives an empty result, and any invalid element makes the whole call throw.
    return optionVariations.map { it.toOptionSelectVariation() }
}
