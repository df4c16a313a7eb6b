/*
 * Holds a membership point name and its total as display text.
 */
package app.checkout.viewdata

data class CheckoutCartMembershipPointViewData(
    val name: String,
    val pointTotalAmountText: String
)
