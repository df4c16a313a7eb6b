/*
 * Option subclass that adds one free-text form variation to the shared fields.
 */
package app.order

import `in`.thebase.base.model.item.OptionType

class FormOption(
    id: Int,
    name: String,
    type: OptionType,
    required: Boolean,
    val form: OptionFormVariation
) : Option(id, name, type, required)
