package `in`.thebase.base.infra.entity.api.order_history_detail

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * All fields default to empty strings, so every argument is optional.
 */
data class PayEasy(

    val message: String = "",

    @JsonKey("pay_limit_day")
    val payLimitDay: String = "",

    @JsonKey("received_agency_no")
    val receivedAgencyNo: String = "",

    @JsonKey("customer_no")
    val customerNo: String = "",

    // 認証番号 ペイジー用。
    @JsonKey("auth_no")
    val authNo: String = ""
)
