/*
 * An unchecked exception that always uses the fixed message "Invalid opaque token".
 */
package `in`.thebase.base.cart.exception

class InvalidOpaqueTokenException : RuntimeException("Invalid opaque token")
