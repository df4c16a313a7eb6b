/*
 * Unchecked exception whose message comes from the caller; it overrides Throwable's message
 * property.
 */
package `in`.thebase.base.cart

class CartWebBridgeUnknownException(
    override val message: String,
) : RuntimeException()
