/*
 * Holds a pre-order's start date and an end date that may be null.
 */
package app.checkout.viewdata

data class CheckoutCartItemPreOrderViewData(
    val scheduledStartDate: String,
    val scheduledEndDate: String?
)
