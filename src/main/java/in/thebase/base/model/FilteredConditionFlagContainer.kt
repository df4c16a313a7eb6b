/*
 * Tracks which of four search conditions are active as mutable flags, Parcelable so the state can
 * be passed between screens. The companion derives the flags from a SearchFiltering. Each check
 * resets every flag first and then sets only those whose values differ from the "unset" markers.
 * The item check covers category, both price bounds and stock type, while the shop check covers
 * category only.
 */
package `in`.thebase.base.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilteredConditionFlagContainer(
    var isMallCategoryFiltered: Boolean = false,
    var isMaxPriceFiltered: Boolean = false,
    var isMinPriceFiltered: Boolean = false,
    var isInStockTypeFiltered: Boolean = false
) : Parcelable {

    /**
     * Builds a new instance from the arguments alone. Any argument left out becomes false rather
     * than keeping this object's value, unlike the generated copy().
     */
    fun copyDeeply(
        isMallCategoryFiltered: Boolean = false,
        isMaxPriceFiltered: Boolean = false,
        isMinPriceFiltered: Boolean = false,
        isInStockTypeFiltered: Boolean = false
    ): FilteredConditionFlagContainer = FilteredConditionFlagContainer(
        isMallCategoryFiltered, isMaxPriceFiltered, isMinPriceFiltered, isInStockTypeFiltered
    )

    /**
     * Counts the true flags, so a filtered category plus a minimum price gives 2.
     */
    fun getFilteredConditionCount(): Int {
        return listOf(
            isMallCategoryFiltered,
            isMaxPriceFiltered,
            isMinPriceFiltered,
            isInStockTypeFiltered
        ).count { it }
    }

    /**
     * Mutates this instance in place, so every holder of the same reference sees the cleared
     * flags.
     */
    fun resetAllFlag() {
        isMallCategoryFiltered = false
        isMaxPriceFiltered = false
        isMinPriceFiltered = false
        isInStockTypeFiltered = false
    }

    companion object {
        // -1 means no category has been selected
        fun isFilteredMallCategory(mallCategoryId: Int): Boolean =
            mallCategoryId != -1

        // -1 means no price limit has been set
        fun isFilteredMaxPrice(maxPrice: Long): Boolean = maxPrice != -1L

        /**
         * Uses the same -1 marker as the maximum price.
         */
        fun isFilteredMinPrice(minPrice: Long): Boolean = minPrice != -1L

        /**
         * Every other InStockType counts as not filtered.
         */
        fun isFilteredInStockType(inStockType: InStockType): Boolean =
            inStockType == InStockType.ONLY_IN_STOCK

        fun checkFilteredFlagsForItems(searchFiltering: SearchFiltering) {
            val containerWrapper = searchFiltering.filteredConditionFlagContainer
            // The reset clears flags left by an earlier call when a condition has since been
            // removed.
            containerWrapper.resetAllFlag()

            if (isFilteredMallCategory(searchFiltering.mallCategory.id))
                containerWrapper.isMallCategoryFiltered = true

            if (isFilteredMaxPrice(searchFiltering.maxPrice))
                containerWrapper.isMaxPriceFiltered = true

            if (isFilteredMinPrice(searchFiltering.minPrice))
                containerWrapper.isMinPriceFiltered = true

            if (isFilteredInStockType(searchFiltering.inStockType))
                containerWrapper.isInStockTypeFiltered = true
        }

        /**
         * After the reset only the category flag can become true, even when the price or stock
         * fields are set.
         */
        fun checkFilteredFlagsForShops(searchFiltering: SearchFiltering) {
            val containerWrapper = searchFiltering.filteredConditionFlagContainer
            containerWrapper.resetAllFlag()

            if (isFilteredMallCategory(searchFiltering.mallCategory.id))
                containerWrapper.isMallCategoryFiltered = true
        }
    }
}
