/*
 * Carries an order key with item, variation, shop, price and image data, which Gson reads from the
 * JSON key on each field. It passes between components as a Parcelable. Besides the full
 * constructor, it can be built from an Item plus order and variation data, or from an order key
 * alone. writeToParcel and Creator.createFromParcel must agree on field order, and the nullable
 * images and imageFluxes are each preceded by a presence int.
 */
package `in`.thebase.base.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import app.deeplink.EmptyUtils
import com.google.gson.annotations.SerializedName

class ShopReviewItem(
    @field:SerializedName("order_unique_key") val orderUniqueKey: String?,
    @field:SerializedName("item_id") val itemId: String? = null,
    @field:SerializedName("item_name") val itemName: String? = null,
    @field:SerializedName("variation_id") val variationId: String? = null,
    @field:SerializedName("variation_name") val variationName: String? = null,
    @field:SerializedName("shop_id") val shopId: String? = null,
    @field:SerializedName("shop_name") val shopName: String? = null,
    val price: Int = 0,
    val images: Images? = null,
    @field:SerializedName("image_flux_urls") val imageFluxes: List<ImageFlux>? = null
) : Parcelable {

    /**
     * Copies id, name, shop id, shop name and price from the Item and leaves images and
     * imageFluxes null. For objects built this way, imageUrl and currentImageFlux return null.
     */
    constructor(
        item: Item,
        orderUniqueKey: String?,
        variationId: String?,
        variationName: String?
    ) : this(
        orderUniqueKey,
        item.id,
        item.name,
        variationId,
        variationName,
        item.shopId,
        item.shopName,
        item.price,
        null,
        null
    )

    /**
     * Holds only the order key; every other field is null and price is 0.
     */
    constructor(orderUniqueKey: String?) : this(
        orderUniqueKey,
        null,
        null,
        null,
        null,
        null,
        null,
        0,
        null,
        null
    )

    /**
     * Null when images is null or has no first image; otherwise the minSize URL of that first
     * image.
     */
    val imageUrl: String?
        get() = currentItemImage()?.minSize

    fun currentItemImage(): ItemImage? {
        return images?.firstImage
    }

    /**
     * Returns the first element, or null when EmptyUtils.isEmptyList reports the list empty. The
     * !! relies on that check having ruled out null.
     */
    fun currentImageFlux(): ImageFlux? {
        return if (EmptyUtils.isEmptyList(imageFluxes)) {
            null
        } else {
            imageFluxes!![0]
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return Gson().toJson(this)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(orderUniqueKey)
        dest.writeString(itemId)
        dest.writeString(itemName)
        dest.writeString(variationId)
        dest.writeString(variationName)
        dest.writeString(shopId)
        dest.writeString(shopName)
        dest.writeInt(price)
        // A presence int, 0 for null and 1 otherwise, comes before the Images data. The data is
        // written inline without a class name, so the reader calls Images.CREATOR directly.
        if (images == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            images.writeToParcel(dest, flags)
        }
        if (imageFluxes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The list is written as presence flag, then size, then each element inline. For
            // example, two entries give 1, 2, the first flux, then the second flux.
            dest.writeInt(imageFluxes.size)
            for (imageFlux in imageFluxes) {
                imageFlux.writeToParcel(dest, flags)
            }
        }
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. The presence ints decide
     * whether Images and the ImageFlux list are read at all.
     */
    class Creator : Parcelable.Creator<ShopReviewItem> {
        override fun createFromParcel(parcel: Parcel): ShopReviewItem {
            val orderUniqueKey = parcel.readString()
            val itemId = parcel.readString()
            val itemName = parcel.readString()
            val variationId = parcel.readString()
            val variationName = parcel.readString()
            val shopId = parcel.readString()
            val shopName = parcel.readString()
            val price = parcel.readInt()
            val images = if (parcel.readInt() == 0) null else Images.CREATOR.createFromParcel(parcel)
            var imageFluxes: ArrayList<ImageFlux>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                // Presized to the count read from the Parcel, then filled by calling
                // ImageFlux.CREATOR once per element.
                imageFluxes = ArrayList(size)
                for (i in 0 until size) {
                    imageFluxes.add(ImageFlux.CREATOR.createFromParcel(parcel))
                }
            }
            return ShopReviewItem(
                orderUniqueKey,
                itemId,
                itemName,
                variationId,
                variationName,
                shopId,
                shopName,
                price,
                images,
                imageFluxes
            )
        }

        override fun newArray(size: Int): Array<ShopReviewItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShopReviewItem> = Creator()
    }
}
