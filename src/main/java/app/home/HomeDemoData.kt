/*
 * Supplies fixed sample data for the home screen's sections. It holds viewing-history and
 * favorite-item lists of one to three entries, three features and four recommended shops. It also
 * holds five favorite entries that cover the default sale status and three explicit ones, plus two
 * recommended item groups built from those entries. Each getter returns its stored list itself, so
 * repeated calls give back the same instance.
 */
package app.home

import app.home2.FavoriteItemViewData
import app.home2.ItemHistoryViewData
import app.home2.RecommendedItemGroupViewData
import app.home2.RecommendedShopViewData
import app.home2.RecommendedTargetItem
import app.favoriteitem.FavCardItemData
import app.favoriteitem.FavoriteEntry
import `in`.thebase.base.models.Feature

 /**
  * Because this is an object, its property initializers run on first access to HomeDemoData, from
  * top to bottom in declaration order.
  */
 object HomeDemoData {

    /**
     * 閲覧履歴Item
     */

    private val oneShopList = listOf(
        ItemHistoryViewData(
            url = ""
        )
    )
    private val twoShopList = listOf(
        ItemHistoryViewData(
            url = ""
        ),
        ItemHistoryViewData(
            url = ""
        )
    )
    /**
     * Every history entry is built with the same single argument, so the three history lists
     * differ only in length: one, two and three.
     */
    private val threeShopList = listOf(
        ItemHistoryViewData(
            url = ""
        ),
        ItemHistoryViewData(
            url = ""
        ),
        ItemHistoryViewData(
            url = ""
        )
    )

    fun getOneShopList() = oneShopList

    fun getTwoShopList() = twoShopList

    fun getThreeShopList() = threeShopList

    /**
     * These lists mirror the history lists in size, but they hold FavoriteItemViewData entries
     * instead.
     */
    private val oneLinkList = listOf(
        FavoriteItemViewData(
            url = ""
        )
    )

    private val twoLinkList = listOf(
        FavoriteItemViewData(
            url = ""
        ),
        FavoriteItemViewData(
            url = ""
        )
    )

    private val threeLinkList = listOf(
        FavoriteItemViewData(
            url = ""
        ),
        FavoriteItemViewData(
            url = ""
        ),
        FavoriteItemViewData(
            url = ""
        )
    )

    fun getOneLinkList() = oneLinkList

    fun getTwoLinkList() = twoLinkList

    fun getThreeLinkList() = threeLinkList

    /**
     * Each feature's title matches its imageUrl plus ".com", for example "test2" to "test2.com",
     * so rows can be told apart.
     */
    private val featureList = listOf(
        Feature(
            imageUrl = "test",
            title = "test.com",
            mobileUrl = "",
            pcUrl = ""
        ),
        Feature(
            imageUrl = "test2",
            title = "test2.com",
            mobileUrl = "",
            pcUrl = ""
        ),
        Feature(
            imageUrl = "test3",
            title = "test3.com",
            mobileUrl = "",
            pcUrl = ""
        )
    )

    fun getFeatureList() = featureList

    /**
     * Holds four RecommendedShopViewData entries, each with four item images. Only the third entry
     * (pageId "test3") has isFollowing set to false, so both following states are present.
     */
    private val featureToggleList = listOf(
        RecommendedShopViewData(
            pageId = "test",
            shopName = "test",
            itemImages = listOf("","","",""),
            url = "",
            isFollowing = true,
            algorithm = "algorithm"
        ),
        RecommendedShopViewData(
            pageId = "test2",
            shopName = "test2",
            itemImages = listOf("","","",""),
            url = "",
            isFollowing = true,
            algorithm = "algorithm"
        ),
        RecommendedShopViewData(
            pageId = "test3",
            shopName = "test3",
            itemImages = listOf("","","",""),
            url = "",
            isFollowing = false,
            algorithm = "algorithm"
        ),
        RecommendedShopViewData(
            pageId = "test4",
            shopName = "test4",
            itemImages = listOf("","","",""),
            url = "",
            isFollowing = true,
            algorithm = "algorithm"
        ),
    )

    fun getFeatureToggleList() = featureToggleList

    /**
     * 商品リスト
     */
    private val itemList = listOf(
        FavoriteEntry(
            itemId = 1L,
            title = "",
            shopName = "itemName",
            algorithm = "algorithm"
        ),
        FavoriteEntry(
            itemId = 2L,
            title = "",
            saleStatus = FavoriteEntry.ItemSaleStatus.SOLD_OUT,
            shopName = "itemName",
            algorithm = "algorithm"
        ),
        FavoriteEntry(
            itemId = 3L,
            title = "",
            saleStatus = FavoriteEntry.ItemSaleStatus.PRE_ORDER,
            shopName = "itemName",
            algorithm = "algorithm"
        ),
        FavoriteEntry(
            itemId = 4L,
            title = "",
            saleStatus = FavoriteEntry.ItemSaleStatus.END_OF_SALE,
            shopName = "itemName",
            algorithm = "algorithm"
        ),
        FavoriteEntry(
            itemId = 5L,
            title = "",
            shopName = "itemName",
            algorithm = "algorithm"
        )
    )

    /**
     * Among the returned entries, ids 2, 3 and 4 set SOLD_OUT, PRE_ORDER and END_OF_SALE. Ids 1
     * and 5 keep the constructor's default saleStatus.
     */
    fun getItemList() = itemList

    /**
     * itemList is declared above this property because the initializers run in order, and moving
     * it below would make itemList.map read it before it is set. Both groups list itemIds 1 to 5,
     * which match their items. The first group marks every card shouldAnimate true, the second
     * marks every card false, and neither group has duplicates.
     */
    private val shopItemList = listOf<RecommendedItemGroupViewData>(
        RecommendedItemGroupViewData(
            recommendedTargetItem = RecommendedTargetItem(
                pageIdStr = "test",
                shopName = "test",
                itemImageUrl = "",
                url = ""
            ),
            itemIds = listOf(1L, 2L, 3L, 4L, 5L),
            items = itemList.map { favoriteEntry ->
                FavCardItemData(shouldAnimate = true, item = favoriteEntry)
            },
            duplicateItems = emptyList()
        ),
        RecommendedItemGroupViewData(
            recommendedTargetItem = RecommendedTargetItem(
                pageIdStr = "test2",
                shopName = "test2",
                itemImageUrl = "",
                url = ""
            ),
            itemIds = listOf(1L, 2L, 3L, 4L, 5L),
            items = itemList.map { favoriteEntry ->
                FavCardItemData(shouldAnimate = false, item = favoriteEntry)
            },
            duplicateItems = emptyList()
        )
    )

    /**
     * The cards wrap itemList's own elements, so these groups share the same FavoriteEntry objects
     * that getItemList returns.
     */
    fun getShopItemList() = shopItemList

}
