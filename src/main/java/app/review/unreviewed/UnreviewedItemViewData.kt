package app.review.unreviewed

/**
 * 未レビュー商品一覧画面のUI/UX向けデータクラス
 */
internal data class UnreviewedItemViewData(
    val orderUniqueKey: String?,
    val itemId: String?,
    val variationId: String?,
    val imageUrl: String?,
    val itemName: String,
    val variation: String?,
    val shopName: String,
)
