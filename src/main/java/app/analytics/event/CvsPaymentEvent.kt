/*
 * Builds the cvsPayment event, recording a required selected_cvs string and, when it is given, the
 * bill month.
 */
package app.analytics.event

import app.analytics.AnalyticsEventBuilder

class CvsPaymentEvent : AnalyticsEventBuilder() {
    override fun getEventName(): String {
        return "cvsPayment"
    }
    /**
     * The parameter is non-null, so callers must always supply a value here, unlike the nullable
     * bill month below.
     */
    override fun setSelectedCvs(selectedCvs: String): AnalyticsEventBuilder {
        bundle.putString("selected_cvs", selectedCvs)
        return this
    }
    override fun setBillMonth(billMonth: String?): AnalyticsEventBuilder {
        if (billMonth != null) {
            bundle.putString("bill_month", billMonth)
        }
        return this
    }
    companion object
}
