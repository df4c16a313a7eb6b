package `in`.thebase.base.models

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Every field is nullable with no default, so each must be passed.
 */
data class FollowingShopResponse(
    val id: String?,
    @JsonKey("shop_id")
    val shopId: String?,
    val logo: String?,
    val name: String?,
    @JsonKey("image_flux_url")
    val imageFlux: ImageFlux?
)
