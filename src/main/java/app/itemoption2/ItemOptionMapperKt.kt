package app.itemoption2

import app.order.FormOption
import app.order.Option
import app.order.SelectOption
import `in`.thebase.base.infra.entity.api.ItemOptionResponse
import `in`.thebase.base.model.item.OptionType

/**
 * Converts API ItemOptionResponse objects into domain Option values. The list function treats a
 * null list as empty and converts each element in order. Each element is checked for non-null id,
 * name and required, then sorted by optionType into SelectOption or FormOption. Its nested select
 * or form data is converted by toOptionSelectVariations or toOptionFormVariation. Any missing
 * field or unknown type throws RuntimeException.
 */
fun List<ItemOptionResponse>?.toItemOptions(): List<Option> {
    // One invalid element makes the whole list conversion throw.
    return this.orEmpty().map { it.toItemOption() }
}

fun ItemOptionResponse.toItemOption(): Option {
    // These checks run before the type check, so a missing id throws even when the type is
    // unknown.
    val optionId = this?.optionId ?: throw RuntimeException("failed convert ItemOption : illegal optionId")
    val optionName = this?.optionName ?: throw RuntimeException("failed convert ItemOption : illegal optionName")
    val required = this?.required ?: throw RuntimeException("failed convert ItemOption : illegal required")

    // Example: "select" gives SelectOption, "form" gives FormOption, and any other string or null
    // throws.
    return when (this?.optionType) {

        "select" -> {
            SelectOption(
                id = optionId,
                name = optionName,
                type = OptionType.SELECT,
                required = required,
                select = this?.select.toOptionSelectVariations()
            )
        }

        "form" -> {
            FormOption(
                id = optionId,
                name = optionName,
                type = OptionType.FORM,
                required = required,
                form = this?.form.toOptionFormVariation()
            )
        }

        else -> throw RuntimeException("failed convert ItemOption : illegal OptionType")
    }

}
