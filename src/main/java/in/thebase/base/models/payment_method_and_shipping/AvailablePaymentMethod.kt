package `in`.thebase.base.models.payment_method_and_shipping

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Every property has a default, so any field may be absent; fee falls back to 0.
 */
data class AvailablePaymentMethod(
    var name: String = "",
    @field:JsonKey("payment_service") var paymentService: String? = null,
    var description: String? = null,
    var fee: Int = 0,
    @field:JsonKey("image") var images: List<PaymentImage> = arrayListOf()
)
