/*
 * Builds the closeImagePreview analytics event, storing the given section in the inherited bundle
 * under "section".
 */
package app.analytics.image

import app.analytics.AnalyticsEventBuilder

class CloseImagePreviewEvent(section: String) : AnalyticsEventBuilder() {
    override fun getEventName() = "closeImagePreview"

    init {
        bundle.putString("section", section)
    }

    companion object
}
