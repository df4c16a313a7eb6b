package `in`.thebase.base.infra.entity.api.order_history_detail

import com.google.gson.annotations.SerializedName as c_2

/**
 * All three fields are nullable with no defaults, so every argument is required.
 */
data class DispatchedLogResponse(
    @c_2("dispatched")
    val dispatched: String?,

    @c_2("message")
    val message: String?,

    @c_2("delivery_url")
    val deliveryUrl: String?
)
