/*
 * Builds the "blog" analytics event, adding optional section and link entries to the bundle it
 * inherits.
 */
package app.navigation.link

import app.analytics.AnalyticsEventBuilder

class BlogLinkBuilder(section: String?) : AnalyticsEventBuilder() {
    override fun getEventName(): String = "blog"

    /**
     * Returns this so calls can be chained. A null url leaves the bundle unchanged, but an empty
     * string is still stored under "link".
     */
    override fun setUrl(url: String?): AnalyticsEventBuilder {
        if (url != null) {
            bundle.putString("link", url)
        }
        return this
    }

    companion object {}

    init {
        section?.takeIf { it.isNotEmpty() }?.let {
            bundle.putString("section", it)
        }
    }
}
