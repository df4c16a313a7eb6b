/*
 * Builds the skip analytics event, putting the given section into its bundle.
 */
package app.analytics.section

class SkipSection(section: String) : app.analytics.AnalyticsEventBuilder() {


    override fun getEventName(): String {
        return "skip"
    }

    init {
        bundle.putString("section", section)
    }

    companion object

}
