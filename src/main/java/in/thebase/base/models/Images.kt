/*
 * Groups up to five ItemImage slots, numbered 1 to 5, which can be filled in three ways: by the
 * private JSONObject constructor reached through newInstance, by Gson using the "1" to "5" keys,
 * or from a Parcel through CREATOR. Parcel writing and reading visit the slots in the same fixed
 * order, so each image returns to its own field. Any slot may be null on its own. firstImage
 * returns the lowest-numbered slot that is present, and toString renders the object as JSON with
 * Gson.
 */
package `in`.thebase.base.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject
import com.google.gson.annotations.SerializedName

class Images(
        image1: ItemImage? = null,
        image2: ItemImage? = null,
        image3: ItemImage? = null,
        image4: ItemImage? = null,
        image5: ItemImage? = null
) : Parcelable {
    /**
     * The keys "1" to "5" are the same ones the JSONObject constructor reads, so both parsing
     * paths fill the same slots.
     */
    @SerializedName("1")
    internal var image1: ItemImage? = image1


    @SerializedName("2")
    internal var image2: ItemImage? = image2


    @SerializedName("3")
    internal var image3: ItemImage? = image3


    @SerializedName("4")
    internal var image4: ItemImage? = image4


    @SerializedName("5")
    internal var image5: ItemImage? = image5

    /**
     * Reads back in slot order 1 to 5, matching writeToParcel; changing either order alone would
     * shift images into the wrong slots.
     */
    constructor(parcel: Parcel) : this() {
        image1 = parcel.readParcelable(ItemImage::class.java.classLoader)
        image2 = parcel.readParcelable(ItemImage::class.java.classLoader)
        image3 = parcel.readParcelable(ItemImage::class.java.classLoader)
        image4 = parcel.readParcelable(ItemImage::class.java.classLoader)
        image5 = parcel.readParcelable(ItemImage::class.java.classLoader)
    }

    /**
     * Null slots are written as null entries, so the reader always sees five entries in this
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(image1, flags)
        parcel.writeParcelable(image2, flags)
        parcel.writeParcelable(image3, flags)
        parcel.writeParcelable(image4, flags)
        parcel.writeParcelable(image5, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    //<editor-fold desc="Kotlin support">
    val firstImage: ItemImage?
        get() = when {
            // Example: with only image3 and image5 set, image3 is returned.
            image1 != null -> image1
            image2 != null -> image2
            image3 != null -> image3
            image4 != null -> image4
            image5 != null -> image5
            else -> null
        }

    override fun toString(): String {
        // Gson leaves out null fields by default, so empty slots do not appear in this output.
        return Gson().toJson(this)
    }

    //</editor-fold>
    companion object {
        /**
         * Android finds the Parcelable factory through this static field, which is exposed by
         * JvmField.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<Images> {
            override fun createFromParcel(parcel: Parcel): Images {
                return Images(parcel)
            }

            override fun newArray(size: Int): Array<Images?> {
                return arrayOfNulls(size)
            }
        }

        @Throws(JSONException::class)
        fun newInstance(json: JSONObject?): Images? {
            // A null object yields null rather than an Images with all slots empty.
            return if (json != null) {
                Images(json)
            } else {
                null
            }
        }
    }

    @Throws(JSONException::class)
    private constructor(json: JSONObject?) : this() {
        if (json != null) {
            // optJSONObject gives null when the key is missing or its value is not an object, so
            // that slot stays null.
            var jsonObject = json.optJSONObject("1")
            if (jsonObject != null) {
                image1 = ItemImage.newInstance(jsonObject)
            }
            jsonObject = json.optJSONObject("2")
            if (jsonObject != null) {
                image2 = ItemImage.newInstance(jsonObject)
            }
            jsonObject = json.optJSONObject("3")
            if (jsonObject != null) {
                image3 = ItemImage.newInstance(jsonObject)
            }
            jsonObject = json.optJSONObject("4")
            if (jsonObject != null) {
                image4 = ItemImage.newInstance(jsonObject)
            }
            jsonObject = json.optJSONObject("5")
            if (jsonObject != null) {
                image5 = ItemImage.newInstance(jsonObject)
            }
        }
    }
}
