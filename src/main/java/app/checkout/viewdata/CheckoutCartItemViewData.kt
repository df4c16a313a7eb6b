/*
 * Describes one cart line: display name and price text, optional image, variation and pre-order,
 * its options, and the shop, cart and line ids.
 */
package app.checkout.viewdata

data class CheckoutCartItemViewData(
    val itemId: Long,
    val itemName: String,
    val priceText: String,
    val isSale: Boolean,
    val imageUrl: String?,
    val variationName: String?,
    val options: List<CheckoutCartItemOptionViewData>,
    val preOrder: CheckoutCartItemPreOrderViewData?,
    var number: Long,
    val maxNumber: Long,
    val errorText: String?,
    val shopId: String,
    val cartId: String,
    val cartLineId: String
)
