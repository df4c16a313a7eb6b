/*
 * Builds a shop card row from a Shop entirely in its init block. The block sets the logo grid
 * image, fills up to four item image slots from the shop's first items, computes one margin used
 * for both sides, and binds the shop to a ShopFollowViewModel. Shop clicks open the shop and then
 * send an optional analytics event, while follow state and follow analytics go through
 * followHelper.
 */
package app.couponlist

import android.content.Context
import android.view.View
import androidx.databinding.ObservableField
import app.analytics.AnalyticsEvent
import app.core.ScreenMetrics
import app.navigation.AppNavigator
import app.notify.NavigationHelper
import app.notify.SessionHelper
import app.ui.recycler.ListItemModel
import `in`.thebase.base.R
import `in`.thebase.base.models.ImageUrlData
import `in`.thebase.base.models.Item
import `in`.thebase.base.models.Shop

class ShopCardViewModel(
    context: Context,
    statusManager: SessionHelper,
    followManager: NavigationHelper,
    private val navigator: AppNavigator,
    private val deviceStatusManager: ScreenMetrics,
    shop: Shop
) : ListItemModel(RECYCLER_ID) {

    val gridImages = ObservableField<ImageUrlData>()
    val firstItemImages = ObservableField<ImageUrlData>()
    val secondItemImages = ObservableField<ImageUrlData>()
    val thirdItemImages = ObservableField<ImageUrlData>()
    val fourthItemImages = ObservableField<ImageUrlData>()

    val followHelper = ShopFollowViewModel(statusManager, followManager, navigator)

    val shopId: String? = shop.shopId
    val shopName: String? = shop.name

    var leftMargin: Int? = null
        private set
    var rightMargin: Int? = null
        private set

    private var callback: AnalyticsEvent? = null

    init {

        gridImages.set(ImageUrlData.newInstanceGrid(shop.imageFlux, shop.logo))

        // Items past index 3 are ignored; with fewer than four items the remaining slots stay
        // empty.
        shop.items.forEachIndexed { index, item ->
            when (index) {
                0 -> firstItemImages.set(toImageUrlData(item))
                1 -> secondItemImages.set(toImageUrlData(item))
                2 -> thirdItemImages.set(toImageUrlData(item))
                3 -> fourthItemImages.set(toImageUrlData(item))
            }
        }

        val margin = calculateMargin(context)
        leftMargin = margin
        rightMargin = margin

        followHelper.bindShop(shop)
    }

    /**
     * Takes the first flux and first image; getOrNull yields null for an empty list instead of
     * throwing.
     */
    private fun toImageUrlData(item: Item): ImageUrlData {
        return ImageUrlData.newInstanceHigh(
            item.imageFluxes.getOrNull(0), item.getImages().getOrNull(0))
    }

    /**
     * Reads the margin dimension in pixels and hands it to calculateColumnWidth; the result
     * becomes both leftMargin and rightMargin.
     */
    private fun calculateMargin(context: Context): Int {
        val horizontalSpace = context.resources
                .getDimensionPixelSize(R.dimen.home_shop_item_margin)
        return deviceStatusManager.calculateColumnWidth(4, horizontalSpace,
                5)
    }

    /**
     * The analytics event is sent only after setCallback has supplied one.
     */
    fun onShopClick(v: View) {
        navigator.openShop(shopId)
        callback?.send()
    }

    fun bindFollowData(data: AnalyticsEvent) {
        followHelper.setListener(data)
    }

    fun setCallback(data: AnalyticsEvent) {
        this.callback = data
    }

    fun updateFollow(isFollow: Boolean) {
        followHelper.setFollowed(isFollow)
    }

    companion object {
        val RECYCLER_ID = R.id.recycler_list_shop // viewId in Item that uses ListItemModel
    }
}
