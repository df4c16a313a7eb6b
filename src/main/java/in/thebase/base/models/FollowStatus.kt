package `in`.thebase.base.models

import serialization.JsonKey

/**
 * Defaults allow a no-argument instance with no shop id, not following.
 */
data class FollowStatus(
    @JsonKey("shop_id")
    val shopId: String? = null,

    @JsonKey("is_following")
    val isFollowing: Boolean = false
)
