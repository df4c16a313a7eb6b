package base.recommend

import app.bnpl.OpenApiHelper
import com.jaltavia.api.apis.RecommendApi
import com.jaltavia.api.models.RecommendItems200Response
import com.jaltavia.api.models.RecommendItemsRequest

class RecommendDataStore(
    private val recommendApi: RecommendApi,
    private val openApiHelper: OpenApiHelper,
) {
    suspend fun getRecommendItems(
        itemCategory: String,
        itemIds: List<Long>,
    ): RecommendItems200Response {
        // Any failure from the call is rethrown as a RuntimeException with the cause kept.
        val response = runCatching {
            recommendApi.recommendItems(
                RecommendItemsRequest(
                    appliCommons = openApiHelper.createAppliCommons(),
                    itemCategory = itemCategory,
                    itemIds = itemIds,
                )
            )
        }.getOrElse { throw RuntimeException(it) }
        // A null body throws rather than returning null.
        return response.body() ?: throw RuntimeException("response is empty")
    }
}
