package `in`.thebase.base.infra.entity

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only internalApi is tagged with c_2, using the hyphenated "internal-api". name and cart carry no
 * tag.
 */
class DebugQaHostEntity(
    val name: String,
    val cart: String,
    @field:c_2("internal-api")
    val internalApi: String
)
