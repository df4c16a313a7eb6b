/*
 * Builds the deleteImage analytics event and puts the caller's section into the inherited bundle
 * under "section".
 */
package app.analytics.image

import app.analytics.AnalyticsEventBuilder

class DeleteImageEvent(section: String) : AnalyticsEventBuilder() {
    override fun getEventName() = "deleteImage"

    init {
        bundle.putString("section", section)
    }

    companion object
}
