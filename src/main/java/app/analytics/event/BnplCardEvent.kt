/*
 * Builds the bnplCard event, filling the inherited bundle through three chainable setters for bill
 * month, arrears flag and bnpl_status.
 */
package app.analytics.event

import app.analytics.AnalyticsEventBuilder

class BnplCardEvent : AnalyticsEventBuilder() {
    override fun getEventName(): String {
        return "bnplCard"
    }
    /**
     * A null month is skipped, so the bill_month key stays absent rather than being stored as
     * null.
     */
    override fun setBillMonth(billMonth: String?): AnalyticsEventBuilder {
        if (billMonth != null) {
            bundle.putString("bill_month", billMonth)
        }
        return this
    }
    override fun setArrears(isArrears: Boolean): AnalyticsEventBuilder {
        // Stored as an integer flag, so true is sent as 1 and false as 0.
        bundle.putInt("is_arrears", if (isArrears)1 else 0)
        return this
    }
    fun setBnplStatus(bnplStatus: String): AnalyticsEventBuilder {
        bundle.putString("bnpl_status", bnplStatus)
        return this
    }
    companion object
}
