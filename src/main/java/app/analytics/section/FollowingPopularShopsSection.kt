/*
 * Builds the followingPopularShops analytics event, storing the given section string under the
 * section key.
 */
package app.analytics.section

class FollowingPopularShopsSection(section: String) : app.analytics.AnalyticsEventBuilder() {

    override fun getEventName(): String {
        return "followingPopularShops"
    }

    init {
        bundle.putString("section", section)
    }

    companion object

}
