/*
 * Builds a bare "item" event carrying only an optional section, extending the base builder instead
 * of AnalyticsEventBuilder.
 */
package analytics2

import analytics.BaseScreenCompatAnalyticsEventBuilder

class ItemSectionEvent(section: String? = "") : BaseScreenCompatAnalyticsEventBuilder() {

    init {
        if (!section.isNullOrEmpty()) {
            bundle.putString("section", section)
        }
    }

    override fun getEventName(): String = "item"

    companion object

}
