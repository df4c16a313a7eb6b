/*
 * Builds the selectImage analytics event and puts the caller's section into the inherited bundle
 * under "section".
 */
package app.analytics.image

import app.analytics.AnalyticsEventBuilder

class SelectImageEvent(section: String) : AnalyticsEventBuilder() {
    override fun getEventName() = "selectImage"

    init {
        bundle.putString("section", section)
    }

    companion object
}
