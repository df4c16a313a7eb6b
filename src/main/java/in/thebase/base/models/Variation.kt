/*
 * Product variation with an id, name and stock. It can be created from an API JSON object,
 * serialized by Gson under the annotated names, and passed between Android components as a
 * Parcelable. createInstance reads the JSON keys "variation_name" and "variation_stock", while
 * Gson uses "name" and "stock", so the two formats are not interchangeable.
 */
package `in`.thebase.base.models

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject
import com.google.gson.annotations.SerializedName

/**
 * The constructor parameters only seed the mutable properties; they are not stored separately.
 */
class Variation(id: String = "", name: String = "", stock: Int = 0) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Variation> = object : Parcelable.Creator<Variation> {
            override fun createFromParcel(source: android.os.Parcel): Variation = Variation(source)

            override fun newArray(size: Int): Array<Variation?> = arrayOfNulls(size)
        }

        @JvmStatic
        fun createInstance(json: JSONObject): Variation {
            val variation = Variation()
            variation.id = json.optString("id")
            variation.name = json.optString("variation_name")
            // optInt gives 0 when the key is missing or not numeric.
            variation.stock = json.optInt("variation_stock")
            return variation
        }
    }

    @SerializedName("id")
    var id: String = id

    @SerializedName("name")
    var name: String = name

    @SerializedName("stock")
    var stock: Int = stock

    /**
     * Reads id, name, stock in the same order writeToParcel writes them. A null string read back
     * becomes "", so id and name stay non-null.
     */
    private constructor(parcel: android.os.Parcel) : this() {
        id = parcel.readString() ?: ""
        name = parcel.readString() ?: ""
        stock = parcel.readInt()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.run {
            writeString(id)
            writeString(name)
            writeInt(stock)
        }
    }
}
