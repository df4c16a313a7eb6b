/*
 * Fetches the combined home response from HomeDataStore on an injected dispatcher, so callers can
 * suspend instead of blocking their own thread.
 */
package app.home

import com.jaltavia.api.models.HomeAll200Response
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class HomeRepository(
    private val homeDataStore: HomeDataStore,
    private val coroutineDispatcher: CoroutineDispatcher
) {

    suspend fun getHomeAll(): HomeAll200Response {
        return withContext(coroutineDispatcher) {
            homeDataStore.getHomeAll()
        }
    }
}
