/*
 * Builds the bnplTextBox event, with chainable setters for an optional bill month and a required
 * text box category.
 */
package app.analytics.event

import app.analytics.AnalyticsEventBuilder

class BnplTextBoxEvent : AnalyticsEventBuilder() {
    override fun getEventName(): String {
        return "bnplTextBox"
    }
    /**
     * Null is ignored, leaving bill_month unset instead of storing a null value.
     */
    override fun setBillMonth(billMonth: String?): AnalyticsEventBuilder {
        if (billMonth != null) {
            bundle.putString("bill_month", billMonth)
        }
        return this
    }
    /**
     * The category is written as given under bnpl_text_box_category, with no check on its content.
     */
    fun setBnplTextBoxCategory(bnplTextBoxCategory: String): AnalyticsEventBuilder {
        bundle.putString("bnpl_text_box_category",bnplTextBoxCategory)
        return this
    }
    companion object
}
