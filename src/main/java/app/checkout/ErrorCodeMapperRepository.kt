/*
 * Serves error messages from the cache and fills the cache from the API on first use while it is
 * empty.
 */
package app.checkout

import com.jaltavia.cart.models.WebCartError

class ErrorCodeMapperRepository(
    private val errorCodeMapperApiDataStore: ErrorCodeMapperApiDataStore,
    private val errorCodeMapperCacheDataStore: ErrorCodeMapperCacheDataStore,
) {
    suspend fun getErrorMessage(webCartError: WebCartError): String? {
        if (errorCodeMapperCacheDataStore.isEmpty) {
            // Fetch exceptions propagate to the caller. An empty fetched list leaves the cache
            // empty, so the next call fetches again.
            resetErrorCodeMappers()
        }
        return errorCodeMapperCacheDataStore.getErrorMessage(webCartError)
    }

    suspend fun resetErrorCodeMappers() {
        val response = errorCodeMapperApiDataStore.fetchErrorCodeMappers()
        errorCodeMapperCacheDataStore.setMappers(response.errorCodeMappers)
    }
}
