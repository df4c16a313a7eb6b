/*
 * Holds one SNS account from Gson; JSON account_id maps to accountId, all fields nullable.
 */
package `in`.thebase.base.infra.entity.api

import com.google.gson.annotations.SerializedName

data class SnsResponse(
    @SerializedName("account_id") val accountId: String?,
    val name: String?,
    val url: String?,
    val image: String?
)
