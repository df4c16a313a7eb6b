/*
 * Holds one payment option as read by Gson, with its fee and images; the JSON keys payment_service
 * and image fill paymentService and images.
 */
package `in`.thebase.base.models.payment_method_and_shipping

import com.google.gson.annotations.SerializedName

data class AvailablePaymentMethod(
    var name: String = "",
    @field:SerializedName("payment_service") var paymentService: String? = null,
    var description: String? = null,
    var fee: Int = 0,
    @field:SerializedName("image") var images: List<PaymentImage> = arrayListOf()
)
