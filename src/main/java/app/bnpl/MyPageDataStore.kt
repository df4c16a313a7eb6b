/*
 * Fetches BNPL usage data: it builds the common request fields through OpenApiHelper, calls
 * MyPageApi on the injected dispatcher, and unwraps the response body.
 */
package app.bnpl

import com.jaltavia.api.apis.MyPageApi
import com.jaltavia.api.models.BnplUsage200Response
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class MyPageDataStore(
    private val myPageApi: MyPageApi,
    private val openApiHelper: OpenApiHelper,
    private val coroutineDispatcher: CoroutineDispatcher
) {

    suspend fun bnplUsage(): BnplUsage200Response {
        // Only IllegalStateException, which includes coroutine cancellation, is caught here; any
        // other exception type passes through unwrapped.
        val response =
            try {
                // Building the fields and making the call both run on the dispatcher, so
                // createAppliCommons also runs off the caller's thread.
                withContext(coroutineDispatcher) {
                    val appliCommons = openApiHelper.createAppliCommons()
                    myPageApi.bnplUsage(appliCommons)
                }
            } catch (e: IllegalStateException) {
                // Cancellation is rethrown as is; other failures are wrapped
                throw (e as? CancellationException) ?: RuntimeException(e)
            }

        // A null body becomes a RuntimeException, so callers get either a non-null response or an
        // exception.
        return response.body() ?: throw RuntimeException("response is empty")
    }
}
