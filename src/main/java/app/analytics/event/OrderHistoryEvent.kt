/*
 * Builds the orderHistory event with chainable setters for the order key, an optional bill month
 * and a required bnpl_status.
 */
package app.analytics.event

import app.analytics.AnalyticsEventBuilder

class OrderHistoryEvent : AnalyticsEventBuilder() {
    override fun getEventName(): String {
        return "orderHistory"
    }
    /**
     * A null key is handed to putString as it is, whereas setBillMonth below skips a null month
     * entirely.
     */
    override fun setOrderUniqueKey(orderUniqueKey: String?): AnalyticsEventBuilder {
        bundle.putString("order_unique_key", orderUniqueKey)
        return this
    }
    override fun setBillMonth(billMonth: String?): AnalyticsEventBuilder {
        if (billMonth != null) {
            bundle.putString("bill_month", billMonth)
        }
        return this
    }
    fun setBnplStatus(bnplStatus: String): AnalyticsEventBuilder {
        bundle.putString("bnpl_status", bnplStatus)
        return this
    }

    companion object
}
