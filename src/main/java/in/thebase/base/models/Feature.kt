package `in`.thebase.base.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A curated feature (collection of items) shown on the home screen: its id, the page it links
 * to, its banner image and its name.
 */
@Parcelize
class Feature(
    val id: String = "",
    val link: String = "",
    @SerializedName("image_flux_url")
    val imageFlux: ImageFlux = ImageFlux(),
    val name: String = "",
) : Parcelable {

    /**
     * A feature from the OpenAPI home response, whose image comes as host and path.
     */
    constructor(id: String, link: String, imageFluxHost: String?, imageFluxPath: String?) :
        this(id, link, ImageFlux(imageFluxHost, imageFluxPath))

    /**
     * A feature known only by its id (from a link) still lacks the name and banner that its first
     * page brings.
     */
    fun hasMainData(): Boolean = name.isNotEmpty()
}
