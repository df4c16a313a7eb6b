/*
 * Bundles every home screen section into one value; only item history and favorites are non-null
 * lists, and one flag toggles shop load-more.
 */
package app.home2

import model.FavCardItemData
import `in`.thebase.base.models.Feature

data class HomeViewData(
    val itemHistory: List<ItemHistoryViewData>,
    val features: List<Feature>?,
    val favoriteItems: List<FavoriteItemViewData>,
    val recommendedItemGroups: List<RecommendedItemGroupViewData>?,
    val recommendedShops: List<RecommendedShopViewData>?,
    val recommendedItems: List<FavCardItemData>?,
    val isShowRecommendedShopLoadMore: Boolean
)
