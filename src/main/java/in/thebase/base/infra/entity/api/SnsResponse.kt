package `in`.thebase.base.infra.entity.api

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable, so callers must handle each being absent.
 */
data class SnsResponse(
    @c_2("account_id") val accountId: String?,
    val name: String?,
    val url: String?,
    val image: String?
)
