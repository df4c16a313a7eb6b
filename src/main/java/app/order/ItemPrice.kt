/*
 * Carries price, properPrice and a free-shipping flag as one value.
 */
package app.order

data class ItemPrice(
    val price: Int,
    val properPrice: Int,
    val isFreeShipping: Boolean
)
