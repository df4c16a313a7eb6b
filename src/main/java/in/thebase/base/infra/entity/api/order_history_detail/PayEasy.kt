/*
 * Holds PayEasy payment data from an order history detail response. Gson maps the snake_case keys,
 * and each field starts as an empty string.
 */
package `in`.thebase.base.infra.entity.api.order_history_detail

import com.google.gson.annotations.SerializedName

data class PayEasy(

    val message: String = "",

    @SerializedName("pay_limit_day")
    val payLimitDay: String = "",

    @SerializedName("received_agency_no")
    val receivedAgencyNo: String = "",

    @SerializedName("customer_no")
    val customerNo: String = "",

    // 認証番号 ペイジー用。
    @SerializedName("auth_no")
    val authNo: String = ""
)
