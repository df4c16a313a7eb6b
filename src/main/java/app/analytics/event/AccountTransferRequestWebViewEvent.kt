/*
 * Names the accountTransferRequestWebView event and adds one chainable setter that records a URL
 * in the inherited bundle.
 */
package app.analytics.event

import app.analytics.AnalyticsEventBuilder

class AccountTransferRequestWebViewEvent : AnalyticsEventBuilder() {
    override fun getEventName(): String {
        return "accountTransferRequestWebView"
    }
    /**
     * Stores the string as given under the url key and returns this builder so further setters can
     * be chained.
     */
    fun setWebViewUrl(url: String): AnalyticsEventBuilder {
        bundle.putString("url", url)
        return this
    }

    companion object
}
