/*
 * Builds the "externalLink" event, storing the given URL under "link" only when it is not null;
 * setUrl returns the same builder for chaining.
 */
package app.analytics3

import app.analytics.AnalyticsEventBuilder

class ExternalLinkEvent : AnalyticsEventBuilder() {
    override fun getEventName(): String = EVENT_NAME

    override fun setUrl(url: String?): AnalyticsEventBuilder {
        url?.let {
            bundle.putString(LINK, it)
        }
        return this
    }

    private companion object {
        const val EVENT_NAME = "externalLink"

        const val LINK = "link"
    }
}
