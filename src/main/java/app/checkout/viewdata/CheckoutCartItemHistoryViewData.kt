/*
 * Pairs an item id with an image URL that may be null.
 */
package app.checkout.viewdata

data class CheckoutCartItemHistoryViewData(
    val itemId: String,
    val imageUrl: String?
)
