/*
 * Builds the row model for one shop in a recycler list. The shop logo and up to four item
 * thumbnails are resolved once, at construction, into observable fields for data binding. Follow
 * state and its analytics listener are handed to a ShopFollowViewModel, which bindShop seeds from
 * the same shop. A click opens the shop through the navigator and then sends the analytics event,
 * if setFollowCallback supplied one earlier.
 */
package app.couponlist

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.notify.NavigationHelper
import app.notify.SessionHelper
import app.navigation.AppNavigator
import app.analytics.AnalyticsEvent
import app.ui.recycler.ListItemModel
import `in`.thebase.base.R
import `in`.thebase.base.models.ImageUrlData
import `in`.thebase.base.models.Item
import `in`.thebase.base.models.Shop

class ListShopViewModel(
    statusManager: SessionHelper,
    followManager: NavigationHelper,
    private val navigator: AppNavigator,
    shop: Shop?,
    items: List<Item>,
    ads: Boolean
) : ListItemModel(RECYCLER_LIST_ID) {
    companion object {
        val RECYCLER_LIST_ID = R.id.recycler_list_shop
    }
    val followHandler = ShopFollowViewModel(statusManager, followManager, navigator)
    val shopId = shop?.shopId
    val shopName = shop?.name
    val adsEnabled = ObservableBoolean(ads)
    val shopImage = ObservableField<ImageUrlData?>()
    val firstItemImage = ObservableField<ImageUrlData?>()
    val secondItemImage = ObservableField<ImageUrlData?>()
    val thirdItemImage = ObservableField<ImageUrlData?>()
    val fourthItemImage = ObservableField<ImageUrlData?>()
    private var followCallback: AnalyticsEvent? = null
    fun onFollowClick(v: View) {
        navigator.openShop(shopId)
        followCallback?.send()
    }

    init {
        shopImage.set(ImageUrlData.newInstanceGrid(shop?.imageFlux, shop?.logo))
        // Only indices 0 to 3 are read, and getOrNull skips missing ones, so with two items the
        // third and fourth fields stay null and a fifth item is ignored.
        mapOf(
            0 to firstItemImage,
            1 to secondItemImage,
            2 to thirdItemImage,
            3 to fourthItemImage
        ).forEach { (index, field) ->
            items.getOrNull(index)?.let {
                field.set(ImageUrlData.newInstanceGrid(it.currentImageFlux(), it.currentImage()))
            }
        }
        followHandler.bindShop(shop)
    }

    fun setFollowCallback(data: AnalyticsEvent) {
        followCallback = data
    }

    fun bindFollowState(data: AnalyticsEvent) {
        followHandler.setListener(data)
    }

    fun setFollowing(isFollow: Boolean?) {
        // A null state counts as not followed.
        followHandler.setFollowed(isFollow == true)
    }
}
