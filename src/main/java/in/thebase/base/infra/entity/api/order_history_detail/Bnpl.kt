/*
 * Reads the JSON payment_method key into a nullable paymentMethod string.
 */
package `in`.thebase.base.infra.entity.api.order_history_detail

import com.google.gson.annotations.SerializedName

data class Bnpl(@SerializedName("payment_method") val paymentMethod: String?) {
    /**
     * String constants for the payment_method values bank_transfer and cvs_payment.
     */
    companion object {
        const val PAYMENT_METHOD_BANK = "bank_transfer"
        const val PAYMENT_METHOD_CVS = "cvs_payment"
    }
}
