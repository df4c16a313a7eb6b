/*
 * Fetches the usage response from the my-page data store on the injected dispatcher, suspending
 * the caller until the result arrives.
 */
package app.bnpl

import com.jaltavia.api.models.BnplUsage200Response
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class BnplUsageRepository constructor(
    private val myPageDataStore: MyPageDataStore,
    private val coroutineDispatcher: CoroutineDispatcher
) {

    suspend fun getBnplUsage(): BnplUsage200Response = withContext(coroutineDispatcher) {
        myPageDataStore.bnplUsage()
    }
}
