/*
 * Reply carrying one account id string, read from the JSON key payment_base_account_id.
 */
package `in`.thebase.base.api.responses

import `in`.thebase.base.api.ResponseBase2
import com.google.gson.annotations.SerializedName

data class PaymentBaseAccountIdResponse(
        @SerializedName("payment_base_account_id")
        val paymentBaseAccountId: String
) : ResponseBase2()
