/*
 * Display data for one option; hasPrice is true only when price is above zero, so 0 or negative
 * gives false.
 */
package app.order.view

data class OrderItemOptionViewData(
    val optionName: String,
    val optionText: String,
    val price: Int,
    val priceText: String
) {
    val hasPrice = price > 0
}
