/*
 * Fetches recommended items for a category and a list of item ids through the generated recommend
 * API, returning the response body. The request's common fields come from the helper, built fresh
 * on each call.
 */
package base.recommend

import app.bnpl.OpenApiHelper
import com.jaltavia.api.apis.RecommendApi
import com.jaltavia.api.models.RecommendItems200Response
import com.jaltavia.api.models.RecommendItemsRequest
import kotlin.coroutines.cancellation.CancellationException

class RecommendDataStore(
    private val recommendApi: RecommendApi,
    private val openApiHelper: OpenApiHelper,
) {
    suspend fun getRecommendItems(
        itemCategory: String,
        itemIds: List<Long>,
    ): RecommendItems200Response {
        // Cancellation is rethrown as is; any other failure from the call is rethrown as a RuntimeException with the cause kept.
        val response = runCatching {
            recommendApi.recommendItems(
                RecommendItemsRequest(
                    appliCommons = openApiHelper.createAppliCommons(),
                    itemCategory = itemCategory,
                    itemIds = itemIds,
                )
            )
        }.getOrElse {
            if (it is CancellationException) throw it
            throw RuntimeException(it)
        }
        // A call that succeeds but has a null body also ends in a RuntimeException instead of
        // returning null.
        return response.body() ?: throw RuntimeException("response is empty")
    }
}
