/*
 * Exposes three shop queries as suspend functions. Each one forwards directly to BaseClient with
 * no caching, mapping or error handling, so any exception reaches the caller.
 */
package app.shopapi

import `in`.thebase.base.api.BaseClient
import `in`.thebase.base.api.responses.GetFlowStatus
import `in`.thebase.base.api.responses.GetPurchasedShopsResponse
import `in`.thebase.base.api.responses.GetRecommendedPopularShopsResponse

class ShopApiService(
    private val baseClient: BaseClient
) {

    suspend fun getFlowStatus(): GetFlowStatus = baseClient.getFlowStatus()

    suspend fun getPurchasedShops(): GetPurchasedShopsResponse = baseClient.getPurchasedShops()

    suspend fun getRecommendedPopularShops(): GetRecommendedPopularShopsResponse = baseClient.getRecommendedPopularShops()
}
