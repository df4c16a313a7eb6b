/*
 * Parcelable description of an item to review: seven nullable strings and an int limit for comment
 * length. The Parcel constructor reads fields by position, so its order must match writeToParcel.
 * The companion CREATOR delegates to that constructor.
 */
package `in`.thebase.base.model

import android.os.Parcel
import android.os.Parcelable

/**
 * レビュー対象となる商品の情報
 */
data class ReviewTargetItem(
    val orderUniqueKey: String?,
    val itemId: String?,
    val variationId: String?,
    val imageUrl: String?,
    val itemName: String?,
    val variation: String?,
    /** この商品のショップ名 */
    val shopName: String?,
    val commentMaxLength: Int
) : Parcelable {

    /**
     * Reads are positional, and all seven leading fields are strings, so reordering here or in
     * writeToParcel would swap values without any error.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderUniqueKey)
        parcel.writeString(itemId)
        parcel.writeString(variationId)
        parcel.writeString(imageUrl)
        parcel.writeString(itemName)
        parcel.writeString(variation)
        parcel.writeString(shopName)
        parcel.writeInt(commentMaxLength)
    }

    override fun describeContents() = 0

    /**
     * Naming the companion CREATOR makes Kotlin emit a static CREATOR field, which Android looks
     * up when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<ReviewTargetItem> {
        override fun createFromParcel(parcel: Parcel): ReviewTargetItem = ReviewTargetItem(parcel)

        override fun newArray(size: Int): Array<ReviewTargetItem?> = arrayOfNulls(size)
    }
}
