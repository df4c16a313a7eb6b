/*
 * Builds the login analytics event, putting the given section into its bundle.
 */
package app.analytics.section

class LoginSection(section: String) : app.analytics.AnalyticsEventBuilder() {

    override fun getEventName(): String {
        return "login"
    }

    init {
        bundle.putString("section", section)
    }

    companion object

}
