package mapper

import app.follow.shops.ShopItemModel
import app.torsalor.TorsaLorItemEntity
import `in`.thebase.base.models.Item

/**
 * The card model of one stored item of the followed shops; the status picks the label shown over
 * the card.
 */
fun TorsaLorItemEntity.toItemModel() = ShopItemModel(
    id = id,
    itemId = itemId,
    itemName = itemName,
    price = price,
    imageUrl = imageUrl,
    isShowSaleFinish = itemStatus == Item.ItemStatus.FinishedAndAvailableFav ||
        itemStatus == Item.ItemStatus.FinishedAndNotAvailableFav,
    isShowComingSoon = itemStatus == Item.ItemStatus.BeforeSales,
    isShowSoldOut = itemStatus == Item.ItemStatus.SoldOut,
    isFav = isFav,
)
