/*
 * Holds only a message string, which stays empty unless the response supplies one.
 */
package `in`.thebase.base.infra.entity.api.order_history_detail

data class PayPal(
    val message: String = ""
)
