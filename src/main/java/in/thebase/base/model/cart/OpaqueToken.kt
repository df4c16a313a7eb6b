/*
 * Wraps the customer token string that PurchaseUrl sends as customer_token.
 */
package `in`.thebase.base.model.cart

data class OpaqueToken(val token: String)
