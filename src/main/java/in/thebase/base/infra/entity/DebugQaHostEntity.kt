package `in`.thebase.base.infra.entity

import com.google.gson.annotations.SerializedName

/**
 * Only internalApi is tagged with SerializedName, using the hyphenated "internal-api". name and cart carry no
 * tag.
 */
class DebugQaHostEntity(
    val name: String,
    val cart: String,
    @field:SerializedName("internal-api")
    val internalApi: String
)
