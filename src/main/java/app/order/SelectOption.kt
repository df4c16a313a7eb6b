/*
 * Option subclass carrying the list of selectable variations for this option.
 */
package app.order

import `in`.thebase.base.model.item.OptionType

class SelectOption(
    id: Int,
    name: String,
    type: OptionType,
    required: Boolean,
    val select: List<OptionSelectVariation>
) : Option(id, name, type, required)
