/*
 * Represents one choice within a select option, with its ids, name and price, and a checked state
 * that notifies data binding listeners when it changes. That state survives parcelling, and copy()
 * builds a new instance from the current or overridden values.
 */
package `in`.thebase.base.view.viewdata

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import binding.ResourceCodes

class OptionSelectVariationViewData(
    val variationId: Int?,
    val itemOptionId: Int,
    val name: String,
    val price: Int,
    val priceText: String,
    isChecked: Boolean = false,
    ) : BaseObservable(), Parcelable {

    /**
     * Every assignment, including the one in init, raises ResourceCodes.checked so that bound
     * views refresh.
     */
    @Bindable
    var isChecked: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(ResourceCodes.checked)
        }


    /**
     * Routes the constructor argument through the setter; the property initializer runs first, so
     * the flag starts false and then takes the passed value.
     */
    init {
        this.isChecked = isChecked
    }

    constructor(parcel: Parcel) : this(
        (parcel.readString())?.toIntOrNull(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte(),
        )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null id is written as the text null, which toIntOrNull on read turns back into null;
        // an id of 42 travels as the string 42 and comes back as 42.
        parcel.writeString(variationId.toString())
        parcel.writeInt(itemOptionId)
        parcel.writeString(name)
        parcel.writeInt(price)
        parcel.writeString(priceText)
        parcel.writeByte(if (isChecked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /** copy関数を自分で実装する **/
    fun copy(
        variationId: Int? = this.variationId,
        itemOptionId: Int = this.itemOptionId,
        name: String = this.name,
        price: Int = this.price,
        priceText: String = this.priceText,
        isChecked: Boolean = this.isChecked
    ): OptionSelectVariationViewData {
        return OptionSelectVariationViewData(
            variationId, itemOptionId, name, price, priceText, isChecked
        )
    }

    companion object CREATOR : Parcelable.Creator<OptionSelectVariationViewData> {
        override fun createFromParcel(parcel: Parcel): OptionSelectVariationViewData {
            return OptionSelectVariationViewData(parcel)
        }

        override fun newArray(size: Int): Array<OptionSelectVariationViewData?> {
            return arrayOfNulls(size)
        }
    }

}
