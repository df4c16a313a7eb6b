package `in`.thebase.base.models

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Unlike FollowStatus, neither flag has a default, so both must be supplied.
 */
data class FlowStatus(
    @JsonKey("view_purchased_shops")
    val viewPurchasedShops: Boolean,
    @JsonKey("view_popular_shops")
    val viewPopularShops: Boolean
)
