/*
 * Models a shop item that can be filled in three ways: Gson maps the constructor fields from API
 * JSON by their serialized names, newInstance reads a smaller set of keys from an org.json object,
 * and the Parcel constructor restores what writeToParcel wrote. Image data comes from two sources,
 * the imageFluxes list and the older ItemImage list. The image getters prefer imageFluxes and fall
 * back to the first ItemImage. The ItemImage list is built once and then cached in imageList.
 * Favourite changes are passed on to a single registered listener.
 */
package `in`.thebase.base.models

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.NonNull
import app.deeplink.TimeAgoFormatter
import app.util.isNullOrEmpty
import app.util.orEmpty
import com.google.gson.Gson
import `in`.thebase.base.infra.entity.api.ItemOptionResponse
import org.json.JSONException
import org.json.JSONObject
import com.google.gson.annotations.SerializedName

/**
 * Silences deprecation warnings from the ClassLoader-based Parcel reads used below.
 */
@Suppress("deprecation")
class Item(
    var id: String = "",
    var name: String = "",
    var price: Int = 0,
    @SerializedName("proper_price")var properPrice: Int = 0,
    var stock: Int = 0,
    @SerializedName("favorites_count") var favoritesCount: Int = 0,
    var variations: ArrayList<Variation>? = null,
    var url: String? = null,
    var detail: String? = null,
    @SerializedName("is_available") var isAvailable: Boolean = true,
    @SerializedName("latest_modified") var latestModified: Long = 0L,
    @SerializedName("shop_id") var shopId: String? = null,
    @SerializedName("shop_name") var shopName: String? = null,
    @SerializedName("order_status") var orderStatus: String? = null,
    @SerializedName("image_flux_urls") var imageFluxes: ArrayList<ImageFlux> = arrayListOf(),
    @SerializedName("is_auto_recommended") var isAutoRecommended: Boolean = false,
    @SerializedName("discount_rate") var discountRate: Int = 0,
    @SerializedName("is_advertisement") var isAdvertisement: Boolean = false,
    @SerializedName("sales_status") var salesStatus: Int = ON_SALES_STATUS,
    var recommend: Recommend? = null,
    @SerializedName("sales_start_timestamp") var salesStartDate: Long = 0L,
    @SerializedName("sales_end_timestamp") var salesEndDate: Long = 0L,
    @SerializedName("pre_order") var preOrder: PreOrder? = null,
    @SerializedName("item_options") var itemOptions: List<ItemOptionResponse>? = null,
    @SerializedName("tax_setting_id") var taxSettingId: Int? = null,
    @SerializedName("membership_shop_point") var membershipShopPoint: MembershipShopPoint? = null
) : Parcelable {

    // Set only by the Parcel constructor here; getImages unpacks its image1 to image5 into
    // imageList.
    private var images: Images? = null
    // Caches the legacy images; once it holds anything, getImages returns it as is and never reads
    // images again.
    private var imageList = arrayListOf<ItemImage>()
    // Only one listener is kept; a later setSetFavListener call replaces it.
    private var listener: OnSetFavListener? = null

    enum class ItemStatus {
        BeforeSales,
        Public,
        Private,
        FinishedAndAvailableFav,
        FinishedAndNotAvailableFav,
        SoldOut
    }

    interface OnSetFavListener {
        fun setFav(fav: Boolean)
    }

    fun currentImage(): ItemImage? = images?.firstImage

    // Returns null when there are no flux images, instead of failing on index 0.
    fun currentImageFlux(): ImageFlux? = if (imageFluxes.isEmpty()) null else imageFluxes[0]

    // Picks the first flux image's scaled grid URL, then the first legacy image's gridSize, else
    // null; for example, no fluxes and two legacy images gives the first legacy gridSize.
    val currentImageGrid: String? get() = when {
        imageFluxes.isNotEmpty() -> imageFluxes[0].gridUrlScale
        getImages().isEmpty() -> null
        else -> getImages()[0].gridSize
    }

    // Follows the same order as currentImageGrid, but the flux branch returns socialUrl while the
    // legacy branch still returns gridSize.
    fun getCurrentImageSocial(): String? = when {
        imageFluxes.isNotEmpty() -> imageFluxes[0].socialUrl
        getImages().isEmpty() -> null
        else -> getImages()[0].gridSize
    }

    // Appends image1 to image5 in order and skips null slots, so with only image1 and image3 set
    // the list has two entries. When images is null the empty cache is returned, and the build is
    // tried again on the next call.
    fun getImages() : List<ItemImage> {
        if (imageList.isNullOrEmpty()) {
            images?.let { item ->
                item.image1?.let { imageList.add(it) }
                item.image2?.let { imageList.add(it) }
                item.image3?.let { imageList.add(it) }
                item.image4?.let { imageList.add(it) }
                item.image5?.let { imageList.add(it) }
            }
        }
        return imageList
    }

    // Falls back to an empty string when the formatter returns null.
    fun getLatestModifiedString(@NonNull context: Context) : String = TimeAgoFormatter.formatTimeAgo(context, latestModified) ?: ""

    // A positive properPrice marks the item as on sale; the default of 0 means no sale.
    val isSale: Boolean get() = properPrice > 0

    // Does nothing until a listener has been registered.
    fun setFav(fav: Boolean) {
        listener?.setFav(fav)
    }

    fun setSetFavListener(listener: OnSetFavListener) {
        this.listener = listener
    }

    // Serialises the whole object with a new Gson instance on each call.
    override fun toString(): String  = Gson().toJson(this)

    override fun describeContents(): Int = 0

    @Throws(JSONException::class)
    private constructor(jsonObject: JSONObject): this() {
        id = jsonObject.optString("id")
        name = jsonObject.optString("name")
        price = jsonObject.optInt("price")
        properPrice = jsonObject.optInt("proper_price")
        stock = jsonObject.optInt("stock")

        jsonObject.optJSONObject("images")?.let {
            // Image keys are the strings "1" to "5". Entries that ItemImage.isEmpty rejects are
            // dropped, so the list may hold fewer than five.
            for (idx in 1..5) {
                val image = ItemImage.newInstance(it.optJSONObject(idx.toString()))
                if (!ItemImage.isEmpty(image)) {
                    imageList.add(image)
                }
            }
        }

        jsonObject.optJSONObject("recommend")?.let {
            recommend = Recommend.newInstance(it)
        }
    }

    // The write order here is the format: the Parcel constructor must read the same fields in the
    // same order, or every later value is read from the wrong bytes. Sales status, sales dates,
    // preOrder, itemOptions, taxSettingId and membershipShopPoint are not written, so they come
    // back as their defaults.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeInt(price)
        dest.writeInt(properPrice)
        dest.writeInt(stock)
        dest.writeParcelable(images, flags)
        dest.writeInt(favoritesCount)
        dest.writeTypedList(variations)
        dest.writeString(url)
        dest.writeString(detail)
        // Booleans are written as one byte, 1 or 0, and any nonzero byte is read back as true.
        dest.writeByte(if (isAvailable) 1 else 0)
        dest.writeLong(latestModified)
        dest.writeString(shopId)
        dest.writeString(shopName)
        dest.writeString(orderStatus)
        dest.writeTypedList(imageFluxes)
        dest.writeTypedList(imageList)
        dest.writeByte(if (isAutoRecommended) 1 else 0)
        dest.writeInt(discountRate)
        dest.writeByte(if (isAdvertisement) 1 else 0)
        dest.writeParcelable(recommend, flags)
    }

    constructor(parcel: Parcel) : this() {
        // A null string read back becomes empty, which matches the non-null types of id and name.
        id = parcel.readString() ?: ""
        name = parcel.readString() ?: ""
        price = parcel.readInt()
        properPrice = parcel.readInt()
        stock = parcel.readInt()
        images = parcel.readParcelable(Images::class.java.classLoader)
        favoritesCount = parcel.readInt()
        variations = parcel.createTypedArrayList(Variation.CREATOR).orEmpty()
        url = parcel.readString()
        detail = parcel.readString()
        isAvailable = parcel.readByte().toInt() != 0
        latestModified = parcel.readLong()
        shopId = parcel.readString()
        shopName = parcel.readString()
        orderStatus = parcel.readString()
        imageFluxes = parcel.createTypedArrayList(ImageFlux.CREATOR).orEmpty()
        imageList = parcel.createTypedArrayList(ItemImage.CREATOR).orEmpty()
        isAutoRecommended = parcel.readByte().toInt() != 0
        discountRate = parcel.readInt()
        isAdvertisement = parcel.readByte().toInt() != 0
        recommend = parcel.readParcelable(Recommend::class.java.classLoader)
    }

    companion object {
        /**
         * These are the codes for salesStatus; a new item starts at ON_SALES_STATUS.
         */
        const val UNDEFINED_SALES_STATUS = 99
        const val BEFORE_SALES_STATUS = 0
        const val ON_SALES_STATUS = 1
        const val AFTER_SALES_STATUS = 2

        /**
         * Returns null for a null JSON object instead of building an empty item.
         */
        @Throws(JSONException::class)
        fun newInstance(json: JSONObject?): Item? =
            json?.let{
                Item(json)
            }

        /**
         * Android needs this to rebuild an Item from a Parcel; createFromParcel goes through the
         * Parcel constructor.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Item> = object : Parcelable.Creator<Item> {
            override fun createFromParcel(source: Parcel): Item {
                return Item(source)
            }

            override fun newArray(size: Int): Array<Item?> {
                return arrayOfNulls(size)
            }
        }
    }
}
