package app.review.mapping

import app.review.unreviewed.UnreviewedItemViewData
import `in`.thebase.base.models.ShopReviewItem

/**
 * Null itemName and shopName become empty strings. gridImageUrl stays null when currentImageFlux()
 * returns null.
 */
fun ShopReviewItem.toReviewItem(): UnreviewedItemViewData {
    // Every argument except gridImageUrl is positional, so the order must follow the constructor.
    return UnreviewedItemViewData(
            orderUniqueKey,
    itemId,
    variationId,
    gridImageUrl = this.currentImageFlux()?.gridUrlScale,
    itemName ?: "",
    variationName,
    shopName ?: ""
    )
}

fun List<ShopReviewItem>.toReviewItems(): List<UnreviewedItemViewData> {
    return this.map { it.toReviewItem() }
}
