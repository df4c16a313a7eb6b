/*
 * Wraps a list of items in a RecommendedItemsSection, forwarding every dependency unchanged.
 */
package app.favorite2

import favorite.FavoriteItemsAllRepository
import app.inject.activity.StringResources
import app.navigation.AppNavigator
import app.notify.ItemFlagStore
import app.notify.SessionHelper
import app.order.view.RecommendedItemsSection
import app.couponlist.FavoriteViewModel2
import `in`.thebase.base.models.Item

/**
 * The receiver list is passed last, after spanSize, so this argument sequence must match the
 * section's constructor order.
 */
fun List<Item>.createFavoriteItemList(
    resourceManager: StringResources,
    statusManager: SessionHelper,
    navigator: AppNavigator,
    favManager: ItemFlagStore,
    favListener: FavoriteViewModel2.FavoriteSelectListener,
    favoriteItemsAllRepository: FavoriteItemsAllRepository,
    spanSize: Int
) = RecommendedItemsSection(
    resourceManager, statusManager, navigator, favManager, favListener, favoriteItemsAllRepository, spanSize, this
)
