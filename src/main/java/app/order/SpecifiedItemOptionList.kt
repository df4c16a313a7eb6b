/*
 * Holds SpecifiedItemOption entries; a no-argument instance gets an empty list, not null.
 */
package app.order

data class SpecifiedItemOptionList(
    val list: List<SpecifiedItemOption> = emptyList()
)
