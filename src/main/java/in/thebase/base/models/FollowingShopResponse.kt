/*
 * Gson-mapped shop entry with every field nullable; image_flux_url is parsed into an ImageFlux.
 */
package `in`.thebase.base.models

import com.google.gson.annotations.SerializedName

data class FollowingShopResponse(
    val id: String?,
    @SerializedName("shop_id")
    val shopId: String?,
    val logo: String?,
    val name: String?,
    @SerializedName("image_flux_url")
    val imageFlux: ImageFlux?
)
