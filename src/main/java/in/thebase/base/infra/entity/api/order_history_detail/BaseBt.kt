/*
 * Holds BaseBt transfer details: a message, a payment due date, bank account fields and two
 * attention notes, with snake_case JSON keys mapped by SerializedName.
 */
package `in`.thebase.base.infra.entity.api.order_history_detail

import com.google.gson.annotations.SerializedName

data class BaseBt(
    val message: String = "",
    @SerializedName("payment_due_date") val paymentDueDate: String = "",
    @SerializedName("bank_name") val bankName: String = "",
    @SerializedName("branch_name") val branchName: String = "",
    @SerializedName("account_type") val accountType: String = "",
    @SerializedName("account_name") val accountName: String = "",
    @SerializedName("account_number") val accountNumber: String = "",
    val attention: String = "",
    val attention2: String
)
