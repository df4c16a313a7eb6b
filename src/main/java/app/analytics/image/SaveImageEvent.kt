/*
 * Builds the saveImage analytics event and puts the caller's section into the inherited bundle
 * under "section".
 */
package app.analytics.image

import app.analytics.AnalyticsEventBuilder

class SaveImageEvent(section: String) : AnalyticsEventBuilder() {
    override fun getEventName() = "saveImage"

    init {
        bundle.putString("section", section)
    }

    companion object
}
