package `in`.thebase.base.repository.get_item

/**
 * An add-to-cart that the cart refused; reason is the message shown to the buyer.
 */
class FailureAddInternalCartException(val reason: String?) : RuntimeException(reason)
