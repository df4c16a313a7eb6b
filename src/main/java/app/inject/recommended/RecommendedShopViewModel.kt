package app.inject.recommended

import app.couponlist.ListShopViewModel
import app.navigation.AppNavigator
import app.notify.NavigationHelper
import app.notify.SessionHelper
import app.recommend2.ShopRecommendationApi
import io.reactivex.Single

/**
 * Pages of the recommended shops list, each shop as a row with its follow button and item images.
 */
class RecommendedShopViewModel(
    private val navigator: AppNavigator,
    private val followHelper: NavigationHelper,
    private val statusManager: SessionHelper,
    private val shopApi: ShopRecommendationApi,
) {

    fun loadPage(page: Int): Single<List<ListShopViewModel>> =
        shopApi.loadMoreShops(page).map { response ->
            response.recommendedShops.map {
                ListShopViewModel(statusManager, followHelper, navigator, it.shop, it.items, it.advertisement)
            }
        }
}
