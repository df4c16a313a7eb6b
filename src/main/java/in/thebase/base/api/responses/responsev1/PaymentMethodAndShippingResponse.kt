/*
 * Gathers the checkout options reply: available payment methods, free shipping terms and shipping
 * data. All three are nullable and null by default.
 */
package `in`.thebase.base.api.responses.responsev1

import `in`.thebase.base.api.ResponseBase1
import `in`.thebase.base.models.payment_method_and_shipping.AvailablePaymentMethod
import `in`.thebase.base.models.payment_method_and_shipping.FreeShipping
import `in`.thebase.base.models.payment_method_and_shipping.Shipping
import com.google.gson.annotations.SerializedName

/**
 * shipping has no SerializedName, so under Gson's default naming it matches the JSON key by its
 * own name.
 */
data class PaymentMethodAndShippingResponse(
    @field:SerializedName("payment_methods")
    var paymentMethods: List<AvailablePaymentMethod>? = null,
    @field:SerializedName("free_shipping")
    var freeShipping: FreeShipping? = null,
    var shipping: Shipping? = null
) : ResponseBase1()
