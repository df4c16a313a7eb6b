/*
 * Names the changeToCvsPaymentSheet event and adds no parameters of its own.
 */
package app.analytics.event

import app.analytics.AnalyticsEventBuilder

class ChangeToCvsPaymentSheetEvent : AnalyticsEventBuilder() {
    override fun getEventName(): String {
        return "changeToCvsPaymentSheet"
    }
    companion object
}
