/*
 * Payment details read by Gson, whose SerializedName annotations map snake_case JSON keys onto
 * these camelCase properties.
 */
package `in`.thebase.base.infra.entity.api.order_history_detail

import com.google.gson.annotations.SerializedName

data class Cvs(
    val message: String = "",

    @SerializedName("pay_limit_day")
    val payLimitDay: String = "",

    @SerializedName("econ_no")
    val econNo: String = "",

    @SerializedName("tel_no")
    val telNo: String = "",
)
