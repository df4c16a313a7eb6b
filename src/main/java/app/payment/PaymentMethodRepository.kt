/*
 * Forwards the payment-method-and-shipping request to the client, returning its Single unchanged.
 * A null item id is passed through as is.
 */
package app.payment

import `in`.thebase.base.api.BaseClient
import `in`.thebase.base.api.responses.responsev1.PaymentMethodAndShippingResponse
import io.reactivex.Single

class PaymentMethodRepository(private val client: BaseClient) {

    fun fetchPaymentMethodAndShipping(itemId: String?): Single<PaymentMethodAndShippingResponse> {
        return client.getPaymentMethodAndShipping(itemId)
    }
}
