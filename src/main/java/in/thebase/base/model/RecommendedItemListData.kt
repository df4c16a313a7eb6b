/*
 * Parcelable holder for a recommended item list: a category, item ids and DuplicateItem entries.
 * writeToParcel writes each list as a count followed by its elements, and Creator reads them back
 * in that same order.
 */
package `in`.thebase.base.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * おすすめ商品一覧のデータ
 */
data class RecommendedItemListData(
    val itemCategory: String,
    /** おすすめ商品の itemId のリスト */
    val itemIds: List<Long>,
    val duplicateItems: List<DuplicateItem>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(itemCategory)
        // The count prefix tells createFromParcel how many longs to read, so an empty list writes
        // 0 and reads back as empty.
        dest.writeInt(itemIds.size)
        itemIds.forEach { dest.writeLong(it) }
        dest.writeInt(duplicateItems.size)
        duplicateItems.forEach { it.writeToParcel(dest, flags) }
    }

    class Creator : Parcelable.Creator<RecommendedItemListData> {
        /**
         * Named arguments are evaluated in source order, so the reads run string, count, longs,
         * count, items, matching writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) =
            RecommendedItemListData(
                itemCategory = parcel.readString()!!,
                itemIds = (0 until parcel.readInt()).map { parcel.readLong() },
                duplicateItems = List(parcel.readInt()) {
                    parcelableCreator<DuplicateItem>().createFromParcel(parcel)
                }
            )

        override fun newArray(size: Int): Array<RecommendedItemListData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<RecommendedItemListData> = Creator()
    }
}
