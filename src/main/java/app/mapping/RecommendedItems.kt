/*
 * Turns API recommendation models into the app's favorite cards, duplicate items, features,
 * recommendation groups and shop view data. Image URLs are built by wrapping an image host and
 * path in ImageFlux and reading its grid URL, with a missing URL replaced by an empty string.
 * toRecommendedGroup takes item and duplicate lists that callers have already converted, for
 * example with toRecommendedItem and toDuplicateItem. It also converts the group's target item
 * with the private toTargetItem helper.
 */
package app.mapping

import app.home2.FavoriteItemViewData
import app.home2.ItemHistoryViewData
import app.home2.RecommendedItemGroupViewData
import app.home2.RecommendedShopViewData
import app.home2.RecommendedTargetItemViewData
import app.order.FavCardItemData
import model.FavoriteEntry
import com.jaltavia.api.models.ItemImage
import com.jaltavia.api.models.ItemSalesStatus
import com.jaltavia.api.models.RecommendedItem
import com.jaltavia.api.models.RecommendedItemGroup
import com.jaltavia.api.models.RecommendedShop
import com.jaltavia.api.models.RecommendedTargetItem
import `in`.thebase.base.model.DuplicateItem
import `in`.thebase.base.models.Feature
import `in`.thebase.base.models.ImageFlux
import `in`.thebase.base.models.Item

/**
 * The isFavorite flag comes from the caller, because RecommendedItem itself carries no favorite
 * state here.
 */
fun RecommendedItem.toRecommendedItem(isFavorite: Boolean): FavCardItemData = FavCardItemData(
        isFavorite,
        FavoriteEntry(
                id = id,
                imageUrl = imageFluxUrls.run { ImageFlux(host, path).gridUrl.orEmpty() },
                status = when (salesStatus) {
                    ItemSalesStatus.BEFORE_SALES -> FavoriteEntry.ItemSaleStatus.PRE_ORDER
                    ItemSalesStatus.AFTER_SALES -> FavoriteEntry.ItemSaleStatus.END_OF_SALE
                    else -> when {
                        // For any status other than pre-sale or post-sale, availability and stock
                        // decide the badge. An available item with a stock of 0 is SOLD_OUT, an
                        // available item with any other stock is SALE, and an unavailable item is
                        // END_OF_SALE. Example: ON_SALES, available and stock 0 gives SOLD_OUT.
                        isAvailable -> if (stock == 0) FavoriteEntry.ItemSaleStatus.SOLD_OUT else FavoriteEntry.ItemSaleStatus.SALE
                        else -> FavoriteEntry.ItemSaleStatus.END_OF_SALE
                    }
                },
                itemName = name.orEmpty(),
                algorithm = recommendInfo.algorithm
        )
)

/**
 * Status values other than the three named ones fall back to UNKNOWN_DEFAULT_OPEN_API.
 */
private fun com.jaltavia.api.models.ItemSalesStatus.toDuplicateSalesStatus(): DuplicateItem.ItemSalesStatus {
    return when (this) {
        com.jaltavia.api.models.ItemSalesStatus.BEFORE_SALES -> DuplicateItem.ItemSalesStatus.BEFORE_SALES
        com.jaltavia.api.models.ItemSalesStatus.AFTER_SALES -> DuplicateItem.ItemSalesStatus.AFTER_SALES
        com.jaltavia.api.models.ItemSalesStatus.ON_SALES -> DuplicateItem.ItemSalesStatus.ON_SALES
        else -> DuplicateItem.ItemSalesStatus.UNKNOWN_DEFAULT_OPEN_API
    }
}

/**
 * Arguments are positional, so their order must match the DuplicateItem constructor. The image
 * host and path are passed through as they are, not turned into a URL.
 */
fun RecommendedItem.toDuplicateItem(): DuplicateItem = DuplicateItem(
    id,
    salesStatus.toDuplicateSalesStatus(),
    stock,
    isAvailable,
    imageFluxUrls.host,
    imageFluxUrls.path,
    name,
    price,
    properPrice,
    discountRate,
    recommendInfo.algorithm
)

/**
 * The numeric id becomes a string for the app's Feature model.
 */
fun com.jaltavia.api.models.Feature.toFeature(): Feature {
    return Feature(
        id.toString(),
        contentUrl,
        imageFluxUrl.host,
        imageFluxUrl.path
    )
}

private fun ItemImage.toGridUrl() = ImageFlux(imageFluxUrls.host, imageFluxUrls.path).gridUrl.orEmpty()

fun List<Item>.toItemGridList() = map {
    it.toItemGrid()
}

private fun Item.toItemGrid() = ItemHistoryViewData(currentImageGrid)

/**
 * Both lists are passed through unchanged, next to the converted target item and the list of
 * target item ids.
 */
fun RecommendedItemGroup.toRecommendedGroup(
        recommendedItems: List<FavCardItemData>,
        duplicateItems: List<DuplicateItem>
): RecommendedItemGroupViewData {
    return RecommendedItemGroupViewData(
            recommendedTargetItem.toTargetItem(),
            recommendedTargetItemIds,
            recommendedItems,
            duplicateItems
    )
}

/**
 * Item images use the grid URL and the optional logo uses gridUrlScale. A missing logo yields an
 * empty string.
 */
fun RecommendedShop.toRecommendedShop(isFollowing: Boolean): RecommendedShopViewData {
    return RecommendedShopViewData(
            id,
            name,
            itemImages.map { it.toGridUrl() },
            logoImage?.let { ImageFlux(it.host, it.path).gridUrlScale }.orEmpty(),
            isFollowing,
            recommendInfo.algorithm
    )
}

private fun RecommendedTargetItem.toTargetItem(): RecommendedTargetItemViewData {
    return RecommendedTargetItemViewData(
            id.toString(),
            name,
            ImageFlux(imageFluxUrls.host, imageFluxUrls.path).gridUrl.orEmpty(),
            category
    )
}

/**
 * Returns true only for a non-null list with at least 10 shops. Example: 9 shops, an empty list or
 * null all give false.
 */
fun List<RecommendedShopViewData>?.isLargeList() = !isNullOrEmpty() && size >= 10

/**
 * A null list maps to an empty list, not to null.
 */
fun List<Item>?.toImageGridList(): List<FavoriteItemViewData> {
    return this?.map { FavoriteItemViewData(it.currentImageGrid) } ?: emptyList()
}
