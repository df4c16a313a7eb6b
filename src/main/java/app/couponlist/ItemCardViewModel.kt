/*
 * Turns an Item into a list card row. bindItem copies the item's fields, builds grid image data
 * for imageBinder, derives a display status from sales status, availability and stock, and passes
 * the item to the wrapped FavoriteViewModel2. Whether favoriting is allowed depends on that
 * derived status. The item-taking constructors call bindItem after the primary constructor has
 * run, so a card is filled as soon as it exists, and createList builds one card per item.
 * onItemClick uses the status to choose between the shop and the item page, and toItem rebuilds a
 * reduced Item from the stored fields.
 */
package app.couponlist

import android.view.View
import app.analytics.AnalyticsEvent
import app.inquiry.ui.ImageBinder
import app.navigation.AppNavigator
import app.notify.ItemFlagStore
import app.notify.SessionHelper
import app.ui.recycler.ListItemModel
import `in`.thebase.base.R
import `in`.thebase.base.models.ImageUrlData
import `in`.thebase.base.models.Item
import `in`.thebase.base.models.Recommend

/**
 * viewModel that represents the data the contents of the [cardBaseHolder] will follow.
 * when data put into this viewModel, via [setFavorited] or [bindItem],
 * it will automatically bind the [cardBaseHolder] and will handle the favorite button click events.
 */
open class ItemCardViewModel(
        private val navigator: AppNavigator,
        statusManager: SessionHelper,
        favManager: ItemFlagStore, favListener:
        FavoriteViewModel2.FavoriteSelectListener,
        private val isSalesEndItemFavAvailable: Boolean = false,
        val favViewModel: FavoriteViewModel2 = FavoriteViewModel2(
                statusManager, favManager, navigator, favListener)
) : ListItemModel(RECYCLER_ID) {

    /**
     * Null until bindItem runs; onItemClick ignores clicks while it is null or empty.
     */
    var id: String? = null
        private set
    var name: String? = null
        private set
    val imageBinder = ImageBinder()

    private var properPrice: Int = 0
    var price: Int = 0
        private set
    private var discountRate: Int = 0
    /**
     * Defaults to Public before any item is bound; updateStatus overwrites it on each bindItem.
     */
    var status: Item.ItemStatus = Item.ItemStatus.Public
        private set
    private var stock: Int = 0
    var isSale: Boolean = false
        private set

    var isAdvertisement: Boolean = false
        private set

    // 自動推奨商品
    private var isAutoRecommended: Boolean = false

    // レコメンドアルゴリズム名
    val algorithm: String?
        get() = recommendAlgorithm
    /**
     * Filled from item.recommend and null when the item has none; toItem substitutes defaults for
     * null.
     */
    private var recommendAlgorithm: String? = null

    // レコメンドスコア
    private var recommendScore: Double? = null

    private var shopId: String? = null
    private var shopName: String? = null

    private var callback: Callback2? = null
    private var clickListener: AnalyticsEvent? = null

    constructor(
            navigator: AppNavigator,
            statusManager: SessionHelper,
            favManager: ItemFlagStore,
            favListener: FavoriteViewModel2.FavoriteSelectListener,
            item: Item
    ) : this(navigator, statusManager, favManager, favListener) {
        // The primary constructor has already created favViewModel and left
        // isSalesEndItemFavAvailable false, so a finished item is bound with favoriting disabled.
        bindItem(item)
    }

    constructor(
            navigator: AppNavigator,
            statusManager: SessionHelper,
            favManager: ItemFlagStore,
            favListener: FavoriteViewModel2.FavoriteSelectListener,
            item: Item,
            isSalesEndItemFavAvailable: Boolean
    ) : this(navigator, statusManager, favManager, favListener, isSalesEndItemFavAvailable) {
        // Same as the other item constructor, but a finished item's favorite availability follows
        // the supplied flag.
        bindItem(item)
    }

    private fun bindImage(imageUrlData: ImageUrlData) {
        imageBinder.bind(imageUrlData)
    }

    /**
     * salesStatus 0 gives BeforeSales if available, else Private. salesStatus 2 depends only on
     * isSalesEndItemFavAvailable. Any other value checks availability and then stock: salesStatus
     * 1, available, stock 0 gives SoldOut, stock 3 gives Public, unavailable gives Private.
     */
    private fun updateStatus(item: Item) {
        val newStatus: Item.ItemStatus
        when (item.salesStatus) {
            // before sales
            0 -> newStatus = if (item.isAvailable) {
                Item.ItemStatus.BeforeSales
            } else {
                Item.ItemStatus.Private
            }
            // sales finished
            2 -> newStatus = if (isSalesEndItemFavAvailable) {
                Item.ItemStatus.FinishedAndAvailableFav
            } else {
                Item.ItemStatus.FinishedAndNotAvailableFav
            }
            else -> if (item.isAvailable) {
                newStatus = if (item.stock == 0) {
                    Item.ItemStatus.SoldOut
                } else {
                    Item.ItemStatus.Public
                }
            } else {
                newStatus = Item.ItemStatus.Private
            }
        }
        this.status = newStatus
    }

    /**
     * Delegates to the wrapped model, which also flags a pending update.
     */
    fun setFavorited(isFav: Boolean) {
        favViewModel.setFavorited(isFav)
    }

    fun setCallback(callback: Callback2) {
        this.callback = callback
    }

    /**
     * Returns this so setup calls can be chained.
     */
    fun setFavCallback(data: AnalyticsEvent): ItemCardViewModel {
        favViewModel.setCallback(data)
        return this
    }


    fun setClickListener(data: AnalyticsEvent): ItemCardViewModel {
        this.clickListener = data
        return this
    }

    fun bindItem(item: Item) {
        id = item.id
        name = item.name
        isAutoRecommended = item.isAutoRecommended
        recommendAlgorithm = item.recommend?.algorithm
        recommendScore = item.recommend?.score
        shopId = item.shopId
        shopName = item.shopName
        price = item.price
        properPrice = item.properPrice
        isSale = item.isSale

        // The flux image is passed first and the current image second.
        val data = ImageUrlData.newInstanceGrid(
                item.currentImageFlux(), item.currentImage())
        bindImage(data)

        // Must run before the check below, which reads the freshly derived status.
        updateStatus(item)

        // Only FinishedAndNotAvailableFav disables favoriting; every other status keeps the
        // default of true.
        if (status == Item.ItemStatus.FinishedAndNotAvailableFav) {
            favViewModel.setData(item, false)
        } else {
            favViewModel.setData(item)
        }

        discountRate = item.discountRate
        stock = item.stock
        isAdvertisement = item.isAdvertisement
    }

    open fun onItemClick(v: View) {
        val id = id
        if (id == null || id.isEmpty()) {
            return
        }

        // A Private item opens its shop instead of the item page, and only when shopId is
        // non-empty; otherwise nothing opens, but the click event is still sent.
        if (status == Item.ItemStatus.Private) {
            if (shopId.isNullOrEmpty().not()) {
                navigator.openShop(shopId)
            }
        } else {
            navigator.openItemInfo(id)
        }

        // Sent after navigation, whichever branch ran, and only when setClickListener was called.
        if (clickListener != null) clickListener!!.send()
    }

    /**
     * Carries only id, name, price, the advertisement flag and recommend data; null id and name
     * become empty strings.
     */
    fun toItem(): Item {
        return Item(
                id ?: "",
                name ?: "",
                price,
                isAdvertisement = isAdvertisement,
                isAutoRecommended = isAutoRecommended,
                recommend = Recommend(recommendAlgorithm ?: "", recommendScore ?: 0.0)
        )
    }

    interface Callback2

    companion object {
        val RECYCLER_ID = R.id.recycler_item_card
            get() = field

        @JvmStatic
        fun createList(
                navigator: AppNavigator,
                statusManager: SessionHelper,
                favManager: ItemFlagStore,
                favListener: FavoriteViewModel2.FavoriteSelectListener,
                items: Collection<Item>,
                isSalesEndItemFavAvailable: Boolean
        ): List<ItemCardViewModel> {
            // Presized to the item count; cards keep the collection's iteration order.
            val result = ArrayList<ItemCardViewModel>(items.size)
            for (item in items) {
                val viewModel = ItemCardViewModel(navigator, statusManager, favManager, favListener, item, isSalesEndItemFavAvailable)
                result.add(viewModel)
            }
            return result
        }
    }
}
