/*
 * Holds the data behind one shop row: the name, the logo and up to three item thumbnails as
 * observable fields, plus a following flag. Follow and unfollow clicks go to TorsaLorRepository
 * with a callback. The callback sets the flag at once on start and restores it on error. On
 * completion it sends an analytics follow event, but only if trackPopularShopPosition built one
 * beforehand.
 */
package app.generated

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.analytics.AnalyticsEvent
import app.api.TorsaLorRepository
import app.notify.NavigationHelper.NavigationCallback
import app.shop.args.FollowBuilder
import app.ui.recycler.ListItemModel
import `in`.thebase.base.R
import `in`.thebase.base.models.ImageUrlData
import `in`.thebase.base.models.Item
import `in`.thebase.base.models.Shop

class ShopItemViewModel(private val shop: Shop?, items: List<Item>)
    : ListItemModel(VIEW_TYPE) {
    private var followRequest: AnalyticsEvent? = null

    /**
     * A null shop gives an empty id and name.
     */
    private val shopId: String = shop?.shopId ?: ""
    val shopName = shop?.name ?: ""

    val following = ObservableBoolean(false)
    val shopImage = ObservableField<ImageUrlData?>()
    val itemImage1 = ObservableField<ImageUrlData?>()
    val itemImage2 = ObservableField<ImageUrlData?>()
    val itemImage3 = ObservableField<ImageUrlData?>()

    init {
        shopImage.set(ImageUrlData.newInstanceGrid(shop?.imageFlux, shop?.logo))
        val itemImages = listOf(itemImage1, itemImage2, itemImage3)
        // An empty item list leaves all three thumbnails null. Otherwise all three slots are
        // filled, with blanks beyond the list; with two items, slots 0 and 1 get images and slot 2
        // gets a blank.
        if (!items.isEmpty()) {
            for (i in 0 until 3) {
                val data = if (i < items.size) {
                    val item = items[i]
                    ImageUrlData.newInstanceGrid(item.currentImageFlux(), item.currentImage())
                } else ImageUrlData.newInstanceGridBlank()
                itemImages[i].set(data)
            }
        }
    }

    private val followCallback: NavigationCallback = object : NavigationCallback {
        override fun onStart() {
            setFollowed(true)
        }

        override fun onComplete() {
            // This stays null, so nothing is sent, unless trackPopularShopPosition ran first.
            followRequest?.apply {
                setFollow(true)
                send()
            }
        }

        override fun onError(th: Throwable) {
            setFollowed(false)
        }
    }
    private val unfollowCallback: NavigationCallback = object : NavigationCallback {
        override fun onStart() {
            setFollowed(false)
        }

        override fun onComplete() {
            followRequest?.apply {
                setFollow(false)
                send()
            }
        }

        override fun onError(th: Throwable) {
            setFollowed(true)
        }
    }

    fun onFollowClick(view: View?) {
        // onStart sets the flag before the request finishes, so a second tap while the request is
        // pending returns here.
        if (following.get()) return
        TorsaLorRepository.follow(shopId, followCallback)
    }

    fun onUnfollowClick(view: View?) {
        if (!following.get()) return
        TorsaLorRepository.unfollow(shopId, unfollowCallback)
    }

    fun trackPopularShopPosition(position: Int) {
        followRequest = FollowBuilder("popularShops")
            .setShop(shop).setIndex(position).build()
    }

    fun setFollowed(isFollow: Boolean) {
        following.set(isFollow)
    }

    companion object {
        /**
         * The view type is a resource id, so it cannot clash with other id-based view types.
         */
        private val VIEW_TYPE = R.id.recycler_shop_item

        val viewType: Int
            get() = VIEW_TYPE
    }
}
