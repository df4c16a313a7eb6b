/*
 * Groups the recommendations for one target item with the target's ids, the recommended cards and
 * any duplicate items.
 */
package app.home2

import model.FavCardItemData
import `in`.thebase.base.model.DuplicateItem

data class RecommendedItemGroupViewData(
    val recommendedTargetItem: RecommendedTargetItem,
    val recommendedTargetItemIds: List<Long>,
    val recommendedItems: List<FavCardItemData>,
    val duplicateItems: List<DuplicateItem>
)
