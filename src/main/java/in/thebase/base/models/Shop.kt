/*
 * Holds a shop's profile as Gson maps it from the JSON keys named in @SerializedName, and lets it
 * pass between Android components as a Parcelable. writeToParcel and the private Parcel
 * constructor must keep the same field order and encoding, because the Parcel carries values
 * without names. twitterId, snsList, ageVerification and membership are not written to the Parcel,
 * so a copy rebuilt through CREATOR holds their defaults. newInstance builds a Shop from a ShopOld
 * by copying the fields they share and resetting the rest.
 */
package `in`.thebase.base.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import `in`.thebase.base.infra.entity.api.SnsResponse
import com.google.gson.annotations.SerializedName
import listutil.orEmpty

class Shop(
    @SerializedName("shop_id")
    var shopId: String? = null,
    var name: String? = null,
    var logo: String? = null,
    var items: List<Item> = ArrayList(),
    @SerializedName("shop_introduction")
    var shopIntroduction: String? = null,
    @SerializedName("followers_count")
    var followersCount: Int = 0,
    @SerializedName("shop_url")
    var shopUrl: String? = null,
    @SerializedName("twitter_id")
    var twitterId: String? = null,
    @SerializedName("sns_list")
    var snsList: List<SnsResponse>? = null,
    @SerializedName("items_count")
    var itemsCount: Int = 0,
    @SerializedName("able_to_business")
    var isAbleToBusiness: Boolean = true,
    @SerializedName("image_flux_url")
    var imageFlux: ImageFlux? = null,
    @SerializedName("review_good_count")
    var reviewGoodCount: Long = 0,
    @SerializedName("review_normal_count")
    var reviewNormalCount: Long = 0,
    @SerializedName("review_bad_count")
    var reviewBadCount: Long = 0,
    @SerializedName("is_auto_recommended")
    var isAutoRecommended: Boolean = false,
    @SerializedName("mall_category_id")
    var mallCategoryId: Int = -1,
    @SerializedName("shop_domain")
    var shopDomain: String = "",
    @SerializedName("authorized_mail_address")
    var isAuthorizedMailAddress: Boolean = false,
    @SerializedName("authorized_tel")
    var isAuthorizedTel: Boolean = false,
    @SerializedName("using_message_app")
    var isUsingMessageApp: Boolean = false,
    @SerializedName("first_message_text")
    var firstMessageText: String? = null,
    @SerializedName("age_verification")
    val ageVerification: Boolean? = false,
    @SerializedName("membership")
    val membership: Membership? = null,
    @SerializedName("is_payment_by_bnpl")
    var isPaymentByBnpl: Boolean = false,

    var recommend: Recommend? = null

) : Parcelable {

    // Prefers the ImageFlux social URL. When imageFlux or its socialUrl is null it falls back to
    // logo, which may itself be null.
    val currentImageSocial: String?
        get() = imageFlux?.socialUrl ?: logo

    override fun describeContents(): Int {
        return 0
    }

    // Serializes the whole object with a new Gson instance, so the text uses the @SerializedName
    // keys such as shop_id and includes the fields the Parcel skips.
    override fun toString(): String {
        return Gson().toJson(this)
    }

    // Fields go out in a fixed order that the private constructor reads back one for one. Adding,
    // removing or reordering a write here without the matching read shifts every later value.
    // Booleans are written as a single byte, 1 for true and 0 for false.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(shopId)
        dest.writeString(name)
        dest.writeString(logo)
        dest.writeTypedList(items)
        dest.writeString(shopIntroduction)
        dest.writeInt(followersCount)
        dest.writeString(shopUrl)
        dest.writeInt(itemsCount)
        dest.writeByte((if (isAbleToBusiness) 1 else 0).toByte())
        // Nested parcelables are written together with their class, so the reader must supply a
        // class loader to rebuild them.
        dest.writeParcelable(imageFlux, flags)
        dest.writeLong(reviewGoodCount)
        dest.writeLong(reviewNormalCount)
        dest.writeLong(reviewBadCount)
        dest.writeByte((if (isAutoRecommended) 1 else 0).toByte())
        dest.writeInt(mallCategoryId)
        dest.writeString(shopDomain)
        dest.writeByte((if (isAuthorizedMailAddress) 1 else 0).toByte())
        dest.writeByte((if (isAuthorizedTel) 1 else 0).toByte())
        dest.writeByte((if (isUsingMessageApp) 1 else 0).toByte())
        dest.writeString(firstMessageText)
        dest.writeParcelable(recommend, flags)
        dest.writeByte((if (isPaymentByBnpl) 1 else 0).toByte())
    }

    // Starts from the no-argument defaults, then overwrites each field in the same order
    // writeToParcel used. Any byte other than 0 reads back as true.
    private constructor(parcel: Parcel) : this() {
        shopId = parcel.readString()
        name = parcel.readString()
        logo = parcel.readString()
        items = orEmpty(parcel.createTypedArrayList(Item.CREATOR))
        shopIntroduction = parcel.readString()
        followersCount = parcel.readInt()
        shopUrl = parcel.readString()
        itemsCount = parcel.readInt()
        isAbleToBusiness = parcel.readByte().toInt() != 0
        imageFlux = parcel.readParcelable(ImageFlux::class.java.classLoader)
        reviewGoodCount = parcel.readLong()
        reviewNormalCount = parcel.readLong()
        reviewBadCount = parcel.readLong()
        isAutoRecommended = parcel.readByte().toInt() != 0
        mallCategoryId = parcel.readInt()
        // shopDomain is non-null, so a null string in the Parcel becomes an empty string.
        shopDomain = parcel.readString().orEmpty()
        isAuthorizedMailAddress = parcel.readByte().toInt() != 0
        isAuthorizedTel = parcel.readByte().toInt() != 0
        isUsingMessageApp = parcel.readByte().toInt() != 0
        firstMessageText = parcel.readString()
        recommend = parcel.readParcelable(Recommend::class.java.classLoader)
        isPaymentByBnpl = parcel.readByte().toInt() != 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Shop> = object : Parcelable.Creator<Shop> {
            override fun createFromParcel(source: Parcel): Shop {
                return Shop(source)
            }

            override fun newArray(size: Int): Array<Shop?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Fills only the fields a ShopOld supplies, and items stays the empty default list. Every
         * counter, flag and optional reference is set explicitly to its default, for example
         * mallCategoryId to -1 and isAbleToBusiness to true.
         */
        @JvmStatic
        fun newInstance(shopOld: ShopOld): Shop {
            return Shop().apply {
                shopId = shopOld.shopId
                name = shopOld.name
                logo = shopOld.logo
                shopIntroduction = shopOld.shopIntroduction
                followersCount = shopOld.followersCount
                shopUrl = shopOld.shopUrl
                twitterId = shopOld.twitterId
                itemsCount = 0
                isAbleToBusiness = true
                imageFlux = null
                reviewGoodCount = 0
                reviewNormalCount = 0
                reviewBadCount = 0
                isAutoRecommended = false
                mallCategoryId = -1
                shopDomain = shopOld.shopDomain
                isAuthorizedMailAddress = shopOld.isAuthorizedMailAddress
                isAuthorizedTel = shopOld.isAuthorizedTel
                isUsingMessageApp = false
                firstMessageText = null
                recommend = null
                isPaymentByBnpl = false
            }
        }
    }
}
