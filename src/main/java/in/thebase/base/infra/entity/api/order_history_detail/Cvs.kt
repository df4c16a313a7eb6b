package `in`.thebase.base.infra.entity.api.order_history_detail

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only message lacks a key annotation; the other fields carry snake_case names.
 */
data class Cvs(
    val message: String = "",

    @c_2("pay_limit_day")
    val payLimitDay: String = "",

    @c_2("econ_no")
    val econNo: String = "",

    @c_2("tel_no")
    val telNo: String = "",
)
