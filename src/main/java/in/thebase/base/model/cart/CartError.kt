/*
 * Pairs an optional cart line id with an optional error message.
 */
package `in`.thebase.base.model.cart

data class CartError(
    val cartLineId: String?,
    val message: String?
)
