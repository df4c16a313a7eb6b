/*
 * Carries one required flag that Gson reads from is_long_time_in_arrears.
 */
package `in`.thebase.base.infra.entity.api.order_history_detail

import com.google.gson.annotations.SerializedName

data class PayIdBnpl(
    @SerializedName("is_long_time_in_arrears")
    val isLongTimeInArrears: Boolean
)
