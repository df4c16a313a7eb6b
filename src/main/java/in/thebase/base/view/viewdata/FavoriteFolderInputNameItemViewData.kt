/*
 * Carries a name and an optional image URL as a value object that can be passed between Android
 * components as a Parcelable. Equality and hashing use both fields, and the parcel constructor
 * reads the fields back in the order writeToParcel writes them.
 */
package `in`.thebase.base.view.viewdata

import android.os.Parcel
import android.os.Parcelable

class FavoriteFolderInputNameItemViewData(val name: String, val imageUrl: String?) : Parcelable {
    /**
     * A null name in the parcel becomes an empty string, while a null imageUrl stays null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readString()
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FavoriteFolderInputNameItemViewData) return false

        if (name != other.name) return false
        if (imageUrl != other.imageUrl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // A null imageUrl adds 0, so an object with no image hashes to 31 times the hash of its
        // name.
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FavoriteFolderInputNameItemViewData(name=$name, imageUrl=$imageUrl)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FavoriteFolderInputNameItemViewData> {
        override fun createFromParcel(parcel: Parcel): FavoriteFolderInputNameItemViewData {
            return FavoriteFolderInputNameItemViewData(parcel)
        }

        override fun newArray(size: Int): Array<FavoriteFolderInputNameItemViewData?> {
            return arrayOfNulls(size)
        }
    }
}
