package app.review.mapping

import app.review.unreviewed.UnreviewedItemViewData
import `in`.thebase.base.models.ShopReviewItem

/**
 * Null itemName and shopName become empty strings. imageUrl stays null when currentImageFlux()
 * returns null.
 */
internal fun ShopReviewItem.toReviewItem(): UnreviewedItemViewData {
    // Every argument except imageUrl is positional, so the order must follow the constructor.
    return UnreviewedItemViewData(
            orderUniqueKey,
    itemId,
    variationId,
    imageUrl = this.currentImageFlux()?.gridUrlScale,
    itemName ?: "",
    variationName,
    shopName ?: ""
    )
}

internal fun List<ShopReviewItem>.toReviewItems(): List<UnreviewedItemViewData> {
    return this.map { it.toReviewItem() }
}
