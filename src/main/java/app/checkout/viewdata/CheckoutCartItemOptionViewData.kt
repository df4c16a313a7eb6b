/*
 * Holds one option's title and text, plus a price that may be null.
 */
package app.checkout.viewdata

data class CheckoutCartItemOptionViewData(
    val optionTitle: String,
    val optionText: String,
    val optionPrice: String?,
)
