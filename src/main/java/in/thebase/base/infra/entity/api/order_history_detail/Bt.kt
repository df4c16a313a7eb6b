package `in`.thebase.base.infra.entity.api.order_history_detail

import com.google.gson.annotations.SerializedName as c_2

/**
 * Like BaseBt without the due date or attention texts; every field defaults empty.
 */
data class Bt(
    val message: String = "",
    @c_2("bank_name") val bankName: String = "",
    @c_2("branch_name") val branchName: String = "",
    @c_2("account_type") val accountType: String = "",
    @c_2("account_name") val accountName: String = "",
    @c_2("account_number") val accountNumber: String = ""
)
