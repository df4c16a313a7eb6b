/*
 * Extracts the customer token from a nullable customer response, throwing RuntimeException when
 * the response, its customer or the token is null.
 */
package app.cart.mapper

import com.jaltavia.cart.models.CustomerResponse
import `in`.thebase.base.model.cart.OpaqueToken

fun CustomerResponse?.toOpaqueToken(): OpaqueToken {
    if (this == null) {
        throw RuntimeException("customerResponse is null")
    }
    val customer = this.customer ?: throw RuntimeException("customer is null")
    val customerToken = customer.token ?: throw RuntimeException("customerToken is null")

    return OpaqueToken(
        token = customerToken
    )
}
