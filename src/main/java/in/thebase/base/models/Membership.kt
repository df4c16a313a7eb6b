package `in`.thebase.base.models

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * The default null lets it be built without arguments.
 */
data class Membership(
    @JsonKey("url") val url: String? = null
)
