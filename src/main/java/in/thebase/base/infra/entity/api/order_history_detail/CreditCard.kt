/*
 * Card payment details of an order; missing fields default to empty strings.
 */
package `in`.thebase.base.infra.entity.api.order_history_detail

data class CreditCard(
    val message: String = "",
    val brand: String = "",
    val last4: String = ""
)
