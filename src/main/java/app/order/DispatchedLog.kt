/*
 * Bundles dispatched, message and deliveryUrl strings into one immutable value.
 */
package app.order

data class DispatchedLog(
    val dispatched: String,
    val message: String,
    val deliveryUrl: String
)
