/*
 * Base for API responses. The status holds one of the Status subtypes built by StatusDeserializer,
 * and both checks return false when it is absent.
 */
package `in`.thebase.base.api

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

open class ResponseBase2 {

    @SerializedName("status")
    var status: Status? = null

    open fun isMaintenance(): Boolean {
        return status?.isMaintenance() ?: false
    }

    fun isSuccess(): Boolean {
        return status?.isSuccess() ?: false
    }

    @JvmField
    var url: String? = null

    override fun toString(): String {
        // A new default Gson is created on each call, so no custom adapters apply when printing.
        return Gson().toJson(this)
    }
}
