/*
 * Builds the "addShop" analytics event, recording the section passed at construction only when it
 * is neither null nor empty.
 */
package app.analytics3

import app.analytics.AnalyticsEventBuilder

class AddShopEvent(section: String?) : AnalyticsEventBuilder() {
    override fun getEventName(): String = EVENT_NAME

    init {
        section?.let {
            if (it.isNotEmpty()) bundle.putString(SECTION, it)
        }
    }

    private companion object {
        const val EVENT_NAME = "addShop"
        const val SECTION  = "section"
    }
}
