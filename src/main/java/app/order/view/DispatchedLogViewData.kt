/*
 * Plain value holder for a dispatch entry's text, message and delivery URL.
 */
package app.order.view

data class DispatchedLogViewData(
    val dispatched: String,
    val message: String,
    val deliveryUrl: String
)
