/*
 * Builds the "shopTabNews" analytics event. Its init block adds a "section" entry only when the
 * section is neither null nor empty.
 */
package app.navigation.link

import app.analytics.AnalyticsEventBuilder

class ShopTabNewsLinkBuilder(section: String?) : AnalyticsEventBuilder() {
    override fun getEventName(): String = "shopTabNews"

    companion object {}

    init {
        section?.takeIf { it.isNotEmpty() }?.let {
            bundle.putString("section", it)
        }
    }
}
