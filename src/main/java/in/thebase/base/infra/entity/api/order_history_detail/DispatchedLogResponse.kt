/*
 * Dispatch status, message and delivery URL; all three are nullable, so callers must handle
 * missing values.
 */
package `in`.thebase.base.infra.entity.api.order_history_detail

import com.google.gson.annotations.SerializedName

data class DispatchedLogResponse(
    @SerializedName("dispatched")
    val dispatched: String?,

    @SerializedName("message")
    val message: String?,

    @SerializedName("delivery_url")
    val deliveryUrl: String?
)
