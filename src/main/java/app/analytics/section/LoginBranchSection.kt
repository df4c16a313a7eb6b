/*
 * Builds the loginBranch analytics event, putting the constructor's section string into its
 * bundle.
 */
package app.analytics.section

class LoginBranchSection(section: String) : app.analytics.AnalyticsEventBuilder() {

    override fun getEventName(): String {
        return "loginBranch"
    }

    init {
        bundle.putString("section", section)
    }

    companion object

}
