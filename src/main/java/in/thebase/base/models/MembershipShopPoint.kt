/*
 * Pairs a point name with an integer amount, mapped by Gson from "name" and "amount".
 */
package `in`.thebase.base.models

import com.google.gson.annotations.SerializedName

data class MembershipShopPoint(
    @SerializedName("name") var name: String,
    @SerializedName("amount") var amount: Int
)
