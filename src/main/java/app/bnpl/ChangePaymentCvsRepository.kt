/*
 * Sends the change-to-CVS request through the data store on the injected dispatcher and returns
 * its 200 response, suspending until it completes.
 */
package app.bnpl

import com.jaltavia.api.models.Http200OKResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ChangePaymentCvsRepository constructor(
    private val bnplDataStore: BnplDataStore,
    private val coroutineDispatcher: CoroutineDispatcher
) {
    suspend fun changeMethodToCvs(): Http200OKResponse = withContext(coroutineDispatcher) {
        bnplDataStore.changeMethodToCvs()
    }
}
