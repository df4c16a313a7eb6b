/*
 * Holds an image of a payment method: its url, width and height.
 */
package `in`.thebase.base.models.payment_method_and_shipping

data class PaymentImage(
    var url: String? = null,
    var width: Int = 0,
    var height: Int = 0
)
