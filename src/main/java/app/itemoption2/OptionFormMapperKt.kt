package app.itemoption2

import app.order.OptionFormVariation
import `in`.thebase.base.infra.entity.api.ItemOptionFormResponse

/**
 * Converts a nullable ItemOptionFormResponse into an OptionFormVariation. The response and each of
 * its four fields must be non-null; otherwise it throws RuntimeException with a message naming the
 * field.
 */
fun ItemOptionFormResponse?.toOptionFormVariation(): OptionFormVariation {
    val response = this ?: throw RuntimeException("failed convert OptionFormVariation : ItemOptionFormResponse is null")
    val optionVariationId = response.optionVariationId ?: throw RuntimeException("failed convert OptionFormVariation : illegal optionVariationId")
    val freeTextDescription = response.freeTextDescription ?: throw RuntimeException("failed convert OptionFormVariation : illegal freeTextDescription")
    val freeTextMaxLength = response.freeTextMaxLength ?: throw RuntimeException("failed convert OptionFormVariation : illegal freeTextMaxLength")
    // Only nullness is checked, so an empty description or a zero price passes through unchanged.
    val price = response.price ?: throw RuntimeException("failed convert OptionFormVariation : illegal price")

    return OptionFormVariation(
        id = optionVariationId,
        freeTextDescription = freeTextDescription,
        freeTextMaxLength = freeTextMaxLength,
        price = price,
    )
}
