/*
 * Holds a discount's integer price and optional detail text, which Android can flatten into a
 * Parcel and rebuild through CREATOR.
 */
package `in`.thebase.base.models.order

import android.os.Parcel
import android.os.Parcelable

data class Discount(
    var price: Int = 0,
    var detail: String? = null
) : Parcelable {
    /**
     * Must read price then detail, the same order writeToParcel writes them, or the values get
     * mismatched.
     */
    private constructor(parcel: Parcel) : this() {
        price = parcel.readInt()
        detail = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(price)
        dest.writeString(this.detail)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Discount> = object : Parcelable.Creator<Discount> {
            override fun createFromParcel(source: Parcel) = Discount(source)

            override fun newArray(size: Int): Array<Discount?> {
                return arrayOfNulls(size)
            }
        }
    }
}
