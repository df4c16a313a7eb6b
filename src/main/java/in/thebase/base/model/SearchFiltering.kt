/*
 * Holds one set of search filter settings and moves it through an Android Parcel. writeToParcel
 * writes the fields in a fixed order, and Creator.createFromParcel reads them back in that same
 * order. Enums travel as constant names and are rebuilt with valueOf. The nullable kind carries a
 * leading int marker. clear() resets most settings to their defaults, and copyDeeply builds a
 * fresh instance from given values.
 */
package `in`.thebase.base.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class SearchFiltering(
    var keyword: String? = null,
    var mallCategory: MallCategory = MallCategory(),
    var maxPrice: Long = -1,
    var minPrice: Long = -1,
    var searchSortType: SearchSortType = SearchSortType.getDefault(),
    var inStockType: InStockType = InStockType.getDefault(),
    var campaign: String? = null,
    var kind: FilteringKind? = null,
    var filteredConditionFlagContainer: FilteredConditionFlagContainer = FilteredConditionFlagContainer()
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchFiltering> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must exactly match the read order in Creator.createFromParcel. mallCategory
     * and the flag container write their own fields inline into this same parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(keyword)
        mallCategory.writeToParcel(parcel, flags)
        parcel.writeLong(maxPrice)
        parcel.writeLong(minPrice)
        parcel.writeString(searchSortType.name)
        parcel.writeString(inStockType.name)
        parcel.writeString(campaign)
        // A null kind writes only 0. Otherwise it writes 1 followed by the enum name, so the
        // reader knows whether a name follows.
        kind.run {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(name)
            }
        }
        filteredConditionFlagContainer.writeToParcel(parcel, flags)
    }

    /**
     * Restores the defaults used by the constructor. keyword, kind and
     * filteredConditionFlagContainer are left unchanged.
     */
    fun clear() {
        this.mallCategory = MallCategory()
        this.maxPrice = -1
        this.minPrice = -1
        this.searchSortType = SearchSortType.getDefault()
        this.inStockType = InStockType.getDefault()
        this.campaign = null
    }

    /**
     * Returns a new instance built from the arguments as given. The one exception is the flag
     * container, which is replaced by the result of its own copyDeeply called with its four flags.
     */
    fun copyDeeply(
        keyword: String?,
        mallCategory: MallCategory,
        maxPrice: Long,
        minPrice: Long,
        searchSortType: SearchSortType,
        inStockType: InStockType,
        campaign: String?,
        kind: FilteringKind?,
        filteredConditionFlagContainer: FilteredConditionFlagContainer
    ) =
        SearchFiltering(
            keyword,
            mallCategory,
            maxPrice,
            minPrice,
            searchSortType,
            inStockType,
            campaign,
            kind,
            filteredConditionFlagContainer.copyDeeply(
                filteredConditionFlagContainer.isMallCategoryFiltered,
                filteredConditionFlagContainer.isMaxPriceFiltered,
                filteredConditionFlagContainer.isMinPriceFiltered,
                filteredConditionFlagContainer.isInStockTypeFiltered
            )
        )

    enum class FilteringKind {
        ITEM, SHOP
    }

    class Creator : Parcelable.Creator<SearchFiltering> {
        override fun createFromParcel(parcel: Parcel): SearchFiltering {
            // Reads back in writeToParcel's order. valueOf throws if a stored name matches no
            // constant, and !! throws on a null string.
            return SearchFiltering(
                parcel.readString(),
                MallCategory.CREATOR.createFromParcel(parcel),
                parcel.readLong(),
                parcel.readLong(),
                SearchSortType.valueOf(parcel.readString()!!),
                InStockType.valueOf(parcel.readString()!!),
                parcel.readString(),
                if (parcel.readInt() == 0) null else FilteringKind.valueOf(parcel.readString()!!),
                parcelableCreator<FilteredConditionFlagContainer>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<SearchFiltering?> {
            return arrayOfNulls(size)
        }
    }
}
