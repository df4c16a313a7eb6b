/*
 * Wraps one Carrier01 message string, which is empty unless a value is supplied.
 */
package `in`.thebase.base.infra.entity.api.order_history_detail

data class Carrier01(
    val message: String = ""
)
