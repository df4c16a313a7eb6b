/*
 * Wraps the recommend data store so that each fetch runs on the injected coroutine dispatcher.
 */
package base.recommend

import com.jaltavia.api.models.RecommendItems200Response
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class RecommendRepository(
    private val recommendDataStore: RecommendDataStore,
    private val coroutineDispatcher: CoroutineDispatcher,
) {
    suspend fun getRecommendItems(
        itemCategory: String,
        itemIds: List<Long>,
    ): RecommendItems200Response {
        // The data store call, including any exception it throws, runs on the given dispatcher;
        // the caller resumes on its own context with the result.
        return withContext(coroutineDispatcher) {
            recommendDataStore.getRecommendItems(
                itemCategory = itemCategory,
                itemIds = itemIds,
            )
        }
    }
}
