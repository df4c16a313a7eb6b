/*
 * Holds one optional url, read by Gson from the "url" key.
 */
package `in`.thebase.base.models

import com.google.gson.annotations.SerializedName

data class Membership(
    @SerializedName("url") val url: String? = null
)
