/*
 * Groups the carts with a separate list of item-history entries.
 */
package app.checkout.viewdata

data class CheckoutCartListViewData(
    val carts: List<CheckoutCartViewData>,
    val itemHistory: List<CheckoutCartItemHistoryViewData>
)
