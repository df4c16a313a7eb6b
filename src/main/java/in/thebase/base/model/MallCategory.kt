/*
 * Holds a product category as a parcelable value. The derived flags come from id and depth: a
 * negative id marks the "all" pseudo-category, and idAsParent maps that case to TOP_CATEGORY_ID.
 * writeToParcel and Creator handle the five fields in the same positional order.
 */
package `in`.thebase.base.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 商品カテゴリを表す
 */
data class MallCategory(
    val id: Int = -1,
    val depth: Int = 0,
    val name: String = "",
    val lft: Int = 0,
    val rght: Int = 0
) : Parcelable {

    val description: String
        get() = "id: $id, depth: $depth, name: $name"

    /**
     * The default id of -1 means a category built with no arguments counts as "all".
     */
    val isAll: Boolean
        get() = id < 0

    val isNotAll: Boolean
        get() = !isAll

    /**
     * True for any depth of 1 or more, so the default depth of 0 gives false.
     */
    val isTerminate: Boolean
        get() = depth >= 1

    /**
     * For example, id -1 gives 0 and id 12 gives 12.
     */
    val idAsParent: Int
        get() = if (isAll) TOP_CATEGORY_ID else id

    override fun describeContents() = 0

    /**
     * The write order id, depth, name, lft, rght must match the read order in createFromParcel,
     * since fields are read back by position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(depth)
        dest.writeString(name)
        dest.writeInt(lft)
        dest.writeInt(rght)
    }

    class Creator : Parcelable.Creator<MallCategory> {
        override fun createFromParcel(parcel: Parcel) =
            MallCategory(
                id = parcel.readInt(),
                depth = parcel.readInt(),
                name = parcel.readString()!!,
                lft = parcel.readInt(),
                rght = parcel.readInt()
            )

        override fun newArray(size: Int): Array<MallCategory?> = arrayOfNulls(size)
    }

    companion object {

        const val TOP_CATEGORY_ID = 0

        @JvmField
        val CREATOR: Parcelable.Creator<MallCategory> = Creator()
    }
}
