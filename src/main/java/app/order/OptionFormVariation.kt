/*
 * Describes a free-text variation by its description, maximum length and price.
 */
package app.order

data class OptionFormVariation(
    val id: Int,
    val freeTextDescription: String,
    val freeTextMaxLength: Int,
    val price: Int
)
