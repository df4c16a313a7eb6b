/*
 * A runtime exception that carries a WebCartErrors payload, which may be null.
 */
package `in`.thebase.base.cart.exception

import `in`.thebase.base.cart.response.WebCartErrors

class FailureCheckoutCartException(val errors: WebCartErrors?) : RuntimeException()
