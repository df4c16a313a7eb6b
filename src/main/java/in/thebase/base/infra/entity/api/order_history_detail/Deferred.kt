/*
 * Message of the "atobarai" payment entry; the message may be null.
 */
package `in`.thebase.base.infra.entity.api.order_history_detail

data class Deferred(
    val message: String?,
)
