package `in`.thebase.base.models

import android.os.Parcel
import android.os.Parcelable
import app.deeplink.AppLog
import app.deeplink.ItemImageUrls
import java.util.regex.PatternSyntaxException
import org.json.JSONException
import org.json.JSONObject

/**
 * ImageFlux image url:
 * [host]/c/w=[width],h=[height],a=[aspect],u=0,f=[format]/[path]
 * param:
 * 1 w : width of image
 * 2 h : height of image
 * 3 a : aspect mode:
 *  a=0 : Scales the image to fit the specified image dimension.
 *  a=2 : Crops the image to fit the specified image dimension.
 * 4 u : always 0
 * 5 f : encode type of the image (e.g. webp, jpg)
 */
class ImageFlux(host: String? = null, path: String? = null) : Parcelable {

    /** private **/
    private var host: String? = host
    private var path: String? = path

    /**
     * parcel
     */
    private constructor(parcel: Parcel) : this() {
        // Read order must match writeToParcel: host first, then path.
        this.host = parcel.readString()
        this.path = parcel.readString()
    }

    /**
     * get every type of url of image
     *
     * @param w : width
     * @param h : height
     * @param a : aspect mode
     * @param f : file format
     * @return : url of image
     */
    private fun getUrl(w: Int, h: Int, a: Int, f: String? = "webp"): String? {
        // A URL needs both parts, so null signals that there is no image.
        return if (host == null || path == null) {
            null
        } else host + "/c/w=" + w +
            ",h=" + h +
            ",a=" + a +
            ",u=0" +
            ",f=" + f + "/" + path
    }

    val gridUrl: String? get() {
        return getUrl(
            ItemImageUrls.getSmallSize(),
            ItemImageUrls.getSmallSize(),
            ASPECT_CROP
        )
    }

    val gridUrlScale: String? get() {
        return getUrl(
            ItemImageUrls.getSmallSize(),
            ItemImageUrls.getSmallSize(),
            ASPECT_SCALE
        )
    }

    val highUrl: String? get() {
        return getUrl(
            ItemImageUrls.getLargeSize(),
            ItemImageUrls.getLargeSize(),
            ASPECT_CROP
        )
    }

    val highUrlScale: String? get() {
        return getUrl(
            ItemImageUrls.getLargeSize(),
            ItemImageUrls.getLargeSize(),
            ASPECT_SCALE
        )
    }

    /**
     * Social URLs use jpg instead of the default webp.
     */
    val socialUrl: String? get() {
        return getUrl(
            ItemImageUrls.getIconSize(),
            ItemImageUrls.getIconSize(),
            ASPECT_CROP,
            "jpg"
        )
    }

    //<editor-fold desc="Kotlin support">
    override fun equals(other: Any?): Boolean {
        // An instance missing host or path is never equal to any object.
        return if (host == null || path == null) {
            false
        } else other is ImageFlux
            && other.host != null
            && other.path != null
            && host == other.host
            && path == other.path
    }

    override fun hashCode(): Int {
        return 31 * (host?.hashCode() ?: 0) + (path?.hashCode() ?: 0)
    }

    /**
     * Unlike equals, empty strings also count as missing here.
     */
    val isEmpty: Boolean
        get() = host.isNullOrEmpty() || path.isNullOrEmpty()

    //</editor-fold>
    //<editor-fold desc="Kotlin support">
    override fun toString(): String {
        return "host : $host, path : $path"
    }

    //</editor-fold>
    /** Parcelable methods **/
    //<editor-fold desc="Parcelable">
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This write order fixes the parcel layout that the private constructor reads back.
        parcel.writeString(host)
        parcel.writeString(path)
    }

    override fun describeContents(): Int {
        return 0
    }

    //</editor-fold>
    companion object {
        /**
         * aspect mode
         */
        private const val ASPECT_CROP = 2
        private const val ASPECT_SCALE = 0

        /**
         * Image path for no image
         */
        const val PATH_NO_IMAGE = "no_image.png"
        /**
         * Null input, unparseable JSON and a missing host or path all return null instead of
         * throwing.
         */
        @JvmStatic
        fun newInstance(json: String?): ImageFlux? {
            if (json == null) {
                return null
            }
            val o: JSONObject
            try {
                o = JSONObject(json)
            } catch (e: JSONException) {
                AppLog.logError(e)
                return null
            } catch (e: PatternSyntaxException) {
                AppLog.logError(e)
                return null
            }
            // optString returns an empty string for an absent key, so the check below rejects JSON
            // that lacks path or host.
            var instance: ImageFlux? = ImageFlux()
            instance?.path = o.optString("path")
            instance?.host = o.optString("host")
            if (instance?.path.isNullOrEmpty() || instance?.host.isNullOrEmpty()) {
                instance = null
            }
            return instance
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ImageFlux> {
            override fun createFromParcel(parcel: Parcel): ImageFlux {
                return ImageFlux(parcel)
            }

            override fun newArray(size: Int): Array<ImageFlux?> {
                return arrayOfNulls(size)
            }
        }
    }
}
