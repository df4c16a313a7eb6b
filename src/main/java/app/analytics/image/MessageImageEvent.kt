/*
 * Builds the messageImage analytics event, storing the given section in the inherited bundle under
 * the "section" key.
 */
package app.analytics.image

import app.analytics.AnalyticsEventBuilder

class MessageImageEvent(section: String) : AnalyticsEventBuilder() {
    override fun getEventName() = "messageImage"

    init {
        bundle.putString("section", section)
    }

    companion object
}
