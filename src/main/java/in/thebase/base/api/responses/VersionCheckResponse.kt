/*
 * Parses a version check reply and adds an is_stable flag to the ResponseBase1 fields.
 */
package `in`.thebase.base.api.responses

import `in`.thebase.base.api.ResponseBase1
import com.google.gson.annotations.SerializedName

class VersionCheckResponse : ResponseBase1() {
    @SerializedName("is_stable")
    val isStable: Boolean = false
}
