package app.home

import app.bnpl.OpenApiHelper
import kotlin.coroutines.cancellation.CancellationException
import com.jaltavia.api.apis.HomeApi
import com.jaltavia.api.models.HomeAll200Response
import com.jaltavia.api.models.HomeAllRequest
import com.jaltavia.api.models.HomeRequestContents

class HomeDataStore(
    private val homeApi: HomeApi,
    private val openApiHelper: OpenApiHelper
) {


     suspend fun getHomeAll(): HomeAll200Response {
        // Any failure other than cancellation while building or sending the request is wrapped in a RuntimeException
        val response = try {
            val applicationCommons = openApiHelper.createAppliCommons()
            // Only these four sections are requested, so other home contents are absent from the
            // response.
            val homeRequestContentList = listOf(
                HomeRequestContents.FEATURE,
                HomeRequestContents.RECOMMENDED_SHOPS,
                HomeRequestContents.RECOMMENDED_ITEMS,
                HomeRequestContents.RECOMMENDED_ITEM_GROUPS,
            )
            val homeAllRequest = HomeAllRequest(
                appliCommons = applicationCommons,
                homeRequestContents = homeRequestContentList,
            )
            homeApi.homeAll(homeAllRequest)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // The original failure is kept as the cause.
            throw RuntimeException(e)
        }

        // A missing body also fails with a RuntimeException, so callers never receive null.
        return response.body() ?: throw RuntimeException("response is empty")
    }
}
