/*
 * Fetches payment method details from BnplDataStore, running the call on the injected dispatcher
 * so it can be called from any coroutine context.
 */
package app.bnpl

import com.jaltavia.api.models.PaymentMethodDetail200Response
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class PaymentMethodDetailRepository(
    private val bnplDataStore: BnplDataStore,
    private val coroutineDispatcher: CoroutineDispatcher
) {
    suspend fun getPaymentDetails(): PaymentMethodDetail200Response {
        return withContext(coroutineDispatcher) {
            bnplDataStore.getPaymentMethodDetail()
        }
    }
}
