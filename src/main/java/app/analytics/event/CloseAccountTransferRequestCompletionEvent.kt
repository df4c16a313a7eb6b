/*
 * Names the closeAccountTransferRequestCompletion event and adds no parameters of its own to the
 * bundle.
 */
package app.analytics.event

import app.analytics.AnalyticsEventBuilder

class CloseAccountTransferRequestCompletionEvent : AnalyticsEventBuilder() {
    override fun getEventName(): String {
        return "closeAccountTransferRequestCompletion"
    }
    companion object
}
