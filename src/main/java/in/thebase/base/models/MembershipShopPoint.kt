package `in`.thebase.base.models

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Neither field has a default, so both must be supplied on construction.
 */
data class MembershipShopPoint(
    @JsonKey("name") var name: String,
    @JsonKey("amount") var amount: Int
)
