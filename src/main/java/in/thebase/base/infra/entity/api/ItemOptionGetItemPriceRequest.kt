/*
 * Pairs one option id with its chosen variation id for a price request.
 */
package `in`.thebase.base.infra.entity.api

data class ItemOptionGetItemPriceRequest(
    val optionId: Int,
    val optionVariationId: Int
)
