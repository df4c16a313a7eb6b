/*
 * Describes one selectable variation with an id, a name, a stock count and a mutable checked flag,
 * and carries it through a Parcel. Equality, hashing and the text form are written out by hand
 * over the same four fields.
 */
package `in`.thebase.base.view.viewdata

import android.os.Parcel
import android.os.Parcelable

data class VariationViewData(
    val id: String = "",
    val name: String = "",
    val stock: Int = 0,
    var isChecked: Boolean = false,
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VariationViewData) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (stock != other.stock) return false
        if (isChecked != other.isChecked) return false

        return true
    }

    /**
     * Folds the four fields in declaration order with the multiplier 31; isChecked is mutable and
     * part of the hash, so toggling it changes the result.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + stock.hashCode()
        result = 31 * result + isChecked.hashCode()
        return result
    }

    override fun toString(): String {
        return "VariationViewData(id=$id, name=$name, stock=$stock, isChecked=$isChecked)"
    }

    /**
     * Reads fields in the same order writeToParcel writes them; a null string becomes empty and
     * any nonzero byte means checked.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeInt(stock)
        parcel.writeByte(if (isChecked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VariationViewData> {
        override fun createFromParcel(parcel: Parcel): VariationViewData {
            return VariationViewData(parcel)
        }

        override fun newArray(size: Int): Array<VariationViewData?> {
            return arrayOfNulls(size)
        }
    }


}
