/*
 * Builds a recycler section for recommended items: a header titled from a string resource, and
 * item cards built once at construction. Each card takes its favorite state from the repository at
 * build time. It also gets click and favorite events tagged with the same list label and the
 * item's index.
 */
package app.order.view

import app.inject.activity.StringResources
import app.notify.ItemFlagStore
import app.notify.SessionHelper
import app.navigation.AppNavigator
import analytics2.FavoriteEvent
import analytics2.ItemListEvent
import favorite.FavoriteItemsAllRepository
import app.couponlist.FavoriteViewModel2
import app.couponlist.ItemCardViewModel
import app.couponlist.TitleItem
import `in`.thebase.base.R
import `in`.thebase.base.models.Item
import app.ui.recycler.ListItemModel

/**
 * 表示用の設定を持つだけのクラスです。
 */
class RecommendedItemsSection(
    fragManager: StringResources,
    private val statusManager: SessionHelper,
    private val navigator: AppNavigator,
    private val favManager: ItemFlagStore,
    private val favListener: FavoriteViewModel2.FavoriteSelectListener,
    private val favoriteItemsAllRepository: FavoriteItemsAllRepository,
    spanSize: Int,
    items: List<Item>,
) : ListItemModel(RECYCLER_ID, spanSize) {

    val header = TitleItem(
        spanSize,
        fragManager.getString(R.string.home_recommended_items_title)
    )

    val itemViews = buildItemViews(items)

    /**
     * take(6) caps the section at six cards; a shorter list gives fewer and an empty list none.
     * The index i runs from 0 to 5 within that slice, and both events record it.
     */
    private fun buildItemViews(items: List<Item>): List<ItemCardViewModel> =
        items.take(6)
            .mapIndexed { i, item ->
                ItemCardViewModel(
                    navigator = navigator,
                    statusManager = statusManager,
                    favManager = favManager,
                    favListener = favListener,
                    item = item,
                ).apply {
                    setFavorited(favoriteItemsAllRepository.isFavorite(item.id))
                    setClickListener(
                        ItemListEvent("recommendedItems").putItem(item, i).build())
                    setFavCallback(FavoriteEvent("recommendedItems").putItem(item, i).build())
                }
            }

    companion object {
        /**
         * Passed to the base constructor as this section's recycler ID.
         */
        val RECYCLER_ID = R.id.recycler_recommended_items
    }
}
