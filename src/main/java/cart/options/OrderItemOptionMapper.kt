/*
 * Converts API option responses into OrderItemOption, throwing RuntimeException when a required
 * field is null or when optionType is neither "select" nor "form". A single bad element makes the
 * whole list conversion fail, since map stops at the first throw.
 */
package cart.options

import app.order.OrderItemOption
import `in`.thebase.base.infra.entity.api.OrderItemOptionResponse
import `in`.thebase.base.model.item.OptionType

fun List<OrderItemOptionResponse>.toOptionList(): List<OrderItemOption> {
    return map { item ->
        item.toOptionItem()
    }
}

fun OrderItemOptionResponse.toOptionItem(): OrderItemOption {
    // 必須項目はoptionTypeの値の判定より先にすべてnullチェックする
    val checkedOptionId = optionId ?: throw RuntimeException(
        "failed convert OrderItemOption : illegal optionId",
    )
    val checkedVariationId = optionVariationId ?: throw RuntimeException(
        "failed convert OrderItemOption : illegal optionVariationId",
    )
    // Only null is rejected at this point; an unknown type string passes here and is rejected by
    // the when below.
    val checkedOptionType = optionType ?: throw RuntimeException(
        "failed convert OrderItemOption : illegal optionType",
    )
    val checkedOptionName = optionName ?: throw RuntimeException(
        "failed convert OrderItemOption : illegal optionName",
    )
    val checkedPrice = price ?: throw RuntimeException("failed convert OrderItemOption : illegal price")
    // variationName and freeText are copied unchecked and may stay null; OptionDisplayMapper falls
    // back to empty text for them.
    return OrderItemOption(
        optionId = checkedOptionId,
        optionVariationId = checkedVariationId,
        optionType = when (checkedOptionType) {
            "select" -> OptionType.SELECT
            "form" -> OptionType.FORM
            else -> throw RuntimeException(
                "failed convert OrderItemOption : illegal optionType",
            )
        },
        optionName = checkedOptionName,
        variationName = variationName,
        price = checkedPrice,
        freeText = freeText,
    )
}
