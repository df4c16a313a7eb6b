/*
 * Builds the "viewAllArticles" analytics event. Its init block adds a "section" entry only when
 * the section is neither null nor empty.
 */
package app.navigation.link

import app.analytics.AnalyticsEventBuilder

class ViewAllArticlesLinkBuilder(section: String?) : AnalyticsEventBuilder() {
    override fun getEventName(): String = "viewAllArticles"

    companion object {}

    init {
        section?.takeIf { it.isNotEmpty() }?.let {
            bundle.putString("section", it)
        }
    }
}
