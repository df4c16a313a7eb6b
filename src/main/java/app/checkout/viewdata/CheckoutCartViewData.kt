/*
 * Describes one shop's cart: its items, the total as both Int and text, shipping, optional
 * membership points, error and submit flags, and age-check state.
 */
package app.checkout.viewdata

data class CheckoutCartViewData(
    val cartId: String,
    val shopId: String,
    val shopName: String,
    val cartItems: List<CheckoutCartItemViewData>,
    val totalPrice: Int,
    val totalPriceText: String,
    val shippingFee: CheckoutCartShippingFeeViewData,
    val shopAgeVerification: Boolean,
    val membershipPoint: CheckoutCartMembershipPointViewData?,
    val showError: Boolean,
    val canSubmit: Boolean,
    val ageVerificationViewData: AgeVerificationViewData,
    val cartUrl: String
)
