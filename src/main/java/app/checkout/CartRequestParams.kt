/*
 * Groups a URL with the shop and cart ids it refers to.
 */
package app.checkout

class CartRequestParams(
    val url: String,
    val shopId: String,
    val cartId: String
)
