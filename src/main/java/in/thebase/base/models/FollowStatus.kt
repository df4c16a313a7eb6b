package `in`.thebase.base.models

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Defaults allow a no-argument instance with no shop id, not following.
 */
data class FollowStatus(
    @JsonKey("shop_id")
    val shopId: String? = null,

    @JsonKey("is_following")
    val isFollowing: Boolean = false
)
