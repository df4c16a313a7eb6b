/*
 * Exposes the data store's CVS payment list lookup as a suspend call on the injected dispatcher;
 * errors from the data store reach the caller unchanged.
 */
package app.bnpl

import com.jaltavia.api.models.CvsPaymentList200Response
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class BeldeLorRepository constructor(
    private val bnplDataStore: BnplDataStore,
    private val coroutineDispatcher: CoroutineDispatcher
) {
    suspend fun getCvsPaymentList(paymentType: String): CvsPaymentList200Response =
        withContext(coroutineDispatcher) {
            bnplDataStore.getCvsPaymentList(paymentType)
        }
}
