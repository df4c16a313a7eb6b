/*
 * Gson-mapped flag telling whether the shop with shop_id is followed; defaults false.
 */
package `in`.thebase.base.models

import com.google.gson.annotations.SerializedName

data class FollowStatus(
    @SerializedName("shop_id")
    val shopId: String? = null,

    @SerializedName("is_following")
    val isFollowing: Boolean = false
)
