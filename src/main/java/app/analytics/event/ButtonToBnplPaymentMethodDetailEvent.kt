/*
 * Builds the buttonToBnplPaymentMethodDetail event from four chainable setters that write into the
 * inherited bundle. The transfer request status and bill month are optional and are skipped when
 * null. The payment method and bnpl_status take non-null values and are written on every call.
 */
package app.analytics.event

import app.analytics.AnalyticsEventBuilder

class ButtonToBnplPaymentMethodDetailEvent : AnalyticsEventBuilder() {
    override fun getEventName(): String {
        return "buttonToBnplPaymentMethodDetail"
    }
    /**
     * Only a non-null status is written, so the account_transfer_request_status key can be missing
     * from the built event.
     */
    override fun setAccountTransferRequestStatus(accountTransferRequestStatus: String?): AnalyticsEventBuilder {
        if (accountTransferRequestStatus != null) {
            bundle.putString("account_transfer_request_status", accountTransferRequestStatus)
        }
        return this
    }
    override fun setBillMonth(billMonth: String?): AnalyticsEventBuilder {
        if (billMonth != null) {
            bundle.putString("bill_month", billMonth)
        }
        return this
    }
    /**
     * The parameter is non-null, so a payment method must always be supplied; it is stored without
     * any check.
     */
    override fun setPaymentMethod(paymentMethod: String): AnalyticsEventBuilder {
        bundle.putString("payment_method",paymentMethod)
        return this
    }
    fun setBnplStatus(bnplStatus: String): AnalyticsEventBuilder {
        bundle.putString("bnpl_status", bnplStatus)
        return this
    }
    companion object
}
