/*
 * Sealed base sharing id, name, required flag and a private OptionType with its subclasses.
 */
package app.order

import `in`.thebase.base.model.item.OptionType

sealed class Option(
    val id: Int,
    val name: String,
    private val type: OptionType,
    val required: Boolean
)
