/*
 * Holds Bt bank account fields mapped from snake_case JSON keys, each an empty string when not
 * passed in Kotlin.
 */
package `in`.thebase.base.infra.entity.api.order_history_detail

import com.google.gson.annotations.SerializedName

/**
 * Same account fields as BaseBt, but without a payment due date or attention notes.
 */
data class Bt(
    val message: String = "",
    @SerializedName("bank_name") val bankName: String = "",
    @SerializedName("branch_name") val branchName: String = "",
    @SerializedName("account_type") val accountType: String = "",
    @SerializedName("account_name") val accountName: String = "",
    @SerializedName("account_number") val accountNumber: String = ""
)
