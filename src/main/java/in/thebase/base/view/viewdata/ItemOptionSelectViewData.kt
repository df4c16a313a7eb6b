/*
 * Represents an item option chosen from a list of variations and parcels it together with that
 * list. copy returns a new instance whose variations have each been passed through their own
 * copy(), so the list object is not shared with the original.
 */
package `in`.thebase.base.view.viewdata

import android.os.Parcel
import android.os.Parcelable

data class ItemOptionSelectViewData(
    override val id: Int,
    override val name: String,
    override val required: Boolean,
    val optionVariations: List<OptionSelectVariationViewData>
) : ItemOptionViewData(
    id = id,
    name = name,
    required = required
) {

    companion object CREATOR : Parcelable.Creator<ItemOptionSelectViewData> {
        override fun createFromParcel(parcel: Parcel) =
            ItemOptionSelectViewData(parcel)

        override fun newArray(size: Int) = arrayOfNulls<ItemOptionSelectViewData>(size)
    }

    /**
     * A missing list in the parcel becomes an empty list.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readInt(),
        name = parcel.readString().orEmpty(),
        required = parcel.readByte() != 0.toByte(),
        optionVariations = parcel.createTypedArrayList(OptionSelectVariationViewData.CREATOR)
            .orEmpty()
            .toList()
    )

    /**
     * Calls the generated data-class copy with only optionVariations replaced, keeping id, name
     * and required.
     */
    override fun copy(): ItemOptionSelectViewData = copy(
        optionVariations = optionVariations.map { it.copy() }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeByte((if (required) 1 else 0).toByte())
        parcel.writeTypedList(optionVariations)
    }

    override fun describeContents() = 0
}
