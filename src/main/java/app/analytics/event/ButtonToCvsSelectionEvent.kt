/*
 * Builds the buttonToCvsSelection event with an optional bill month and a required bnpl_status,
 * each set through a chainable setter.
 */
package app.analytics.event

import app.analytics.AnalyticsEventBuilder

class ButtonToCvsSelectionEvent : AnalyticsEventBuilder() {
    override fun getEventName(): String {
        return "buttonToCvsSelection"
    }
    /**
     * Null is ignored, so calling this with null leaves any bill_month value set by an earlier
     * call in place.
     */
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
