/*
 * Carries a set of search parameters: keyword, mall category, a price range, sort order, stock
 * type, campaign, filtering kind and condition flags. It implements Parcelable so an instance can
 * be written to an Android Parcel and rebuilt from one. writeToParcel and CREATOR.createFromParcel
 * must handle the same fields in the same order. Each nullable enum is written as an int marker, 1
 * followed by the constant's name or 0 alone.
 */
package `in`.thebase.base.models

import android.os.Parcel
import android.os.Parcelable

import `in`.thebase.base.model.FilteredConditionFlagContainer
import `in`.thebase.base.model.InStockType
import `in`.thebase.base.model.MallCategory
import `in`.thebase.base.model.SearchFiltering
import `in`.thebase.base.model.SearchSortType

data class SearchResultItem(
    var keyword: String? = null,
    var mallCategory: MallCategory = MallCategory(),
    var maxPrice: Long = -1,
    var minPrice: Long = -1,
    var searchSortType: SearchSortType = SearchSortType.getDefault(),
    var inStockType: InStockType? = null,
    var campaign: String? = null,
    var kind: SearchFiltering.FilteringKind? = null,
    var filteredConditionFlagContainer: FilteredConditionFlagContainer =
        FilteredConditionFlagContainer(),
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchResultItem> = object : Parcelable.Creator<SearchResultItem> {
            override fun createFromParcel(parcel: Parcel) =
                SearchResultItem(
                    keyword = parcel.readString(),
                    mallCategory = parcel.readParcelable(SearchResultItem::class.java.classLoader)!!,
                    maxPrice = parcel.readLong(),
                    minPrice = parcel.readLong(),
                    searchSortType = SearchSortType.valueOf(parcel.readString()!!),
                    inStockType = if (parcel.readInt() == 0) {
                        null
                    } else {
                        InStockType.valueOf(parcel.readString()!!)
                    },
                    campaign = parcel.readString(),
                    kind = if (parcel.readInt() == 0) {
                        null
                    } else {
                        SearchFiltering.FilteringKind.valueOf(parcel.readString()!!)
                    },
                    filteredConditionFlagContainer = parcel.readParcelable(SearchResultItem::class.java.classLoader)!!,
                )

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<SearchResultItem?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order: keyword, category, maxPrice, minPrice, sort name, stock marker (plus name if
     * 1), campaign, kind marker (plus name if 1), flags. A null kind writes only 0, and the reader
     * stops after that marker.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(keyword)
            writeParcelable(mallCategory, flags)
            writeLong(maxPrice)
            writeLong(minPrice)
            writeString(searchSortType.name)
            inStockType?.let {
                writeInt(1)
                writeString(it.name)
            } ?: run {
                writeInt(0)
            }
            writeString(campaign)
            kind?.let {
                writeInt(1)
                writeString(it.name)
            } ?: run {
                writeInt(0)
            }
            writeParcelable(filteredConditionFlagContainer, flags)
        }
    }
}
