/*
 * One choosable variation with its own id, name and price.
 */
package app.order

data class OptionSelectVariation(
    val id: Int,
    val name: String,
    val price: Int
)
