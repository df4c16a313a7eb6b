package `in`.thebase.base.infra.entity.api.order_history_detail

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field defaults to an empty string except attention2, which each constructor call must
 * supply.
 */
data class BaseBt(
    val message: String = "",
    @c_2("payment_due_date") val paymentDueDate: String = "",
    @c_2("bank_name") val bankName: String = "",
    @c_2("branch_name") val branchName: String = "",
    @c_2("account_type") val accountType: String = "",
    @c_2("account_name") val accountName: String = "",
    @c_2("account_number") val accountNumber: String = "",
    val attention: String = "",
    val attention2: String
)
