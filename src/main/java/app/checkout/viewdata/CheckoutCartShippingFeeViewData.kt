/*
 * Holds free-shipping flags and optional text for the amount still needed.
 */
package app.checkout.viewdata

data class CheckoutCartShippingFeeViewData(
    val isFreeShippingFee: Boolean,
    val showFreeShippingHowMuchMore: Boolean,
    val freeShippingHowMuchMorePriceText: String?
)
