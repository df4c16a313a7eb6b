package `in`.thebase.base.repository.get_item

/**
 * Adding an item to the internal cart was refused; reason is the text shown to the buyer.
 */
class FailureAddInternalCartException(val reason: String?) : RuntimeException(reason)
