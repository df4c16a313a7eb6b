/*
 * Groups a name with cart and internalApi strings as one value.
 */
package app.order

data class DebugQaHost(
    val name: String,
    val cart: String,
    val internalApi: String
)
