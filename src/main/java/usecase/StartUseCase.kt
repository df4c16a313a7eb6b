package usecase

import app.shopapi.ShopApiService
import `in`.thebase.base.api.BaseClient
import `in`.thebase.base.api.responses.GetFlowStatus
import `in`.thebase.base.api.responses.GetPurchasedShopsResponse
import `in`.thebase.base.api.responses.GetRecommendedPopularShopsResponse
import kotlinx.coroutines.rx2.await

/**
 * The onboarding after the walk-through: which steps to show, the shops bought from, and the
 * popular shops to follow.
 */
class StartUseCase(
    private val shopApiService: ShopApiService,
    private val baseClient: BaseClient
) {

    suspend fun getFlowStatus(): GetFlowStatus = shopApiService.getFlowStatus()

    suspend fun getPurchasedShops(): GetPurchasedShopsResponse = shopApiService.getPurchasedShops()

    suspend fun getRecommendedPopularShops(): GetRecommendedPopularShopsResponse = shopApiService.getRecommendedPopularShops()

    /**
     * Success with the shops not followed yet; Failure when every one is already followed.
     */
    suspend fun getShopsStatus(shopIds: List<String>): StartResult {
        val following = baseClient.followingAll().await().list.toSet()
        val notFollowed = shopIds.filter { it !in following }
        return if (notFollowed.isEmpty()) StartResult.Failure else StartResult.Success(notFollowed)
    }
}
