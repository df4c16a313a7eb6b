/*
 * Builds the followingPurchasedShops analytics event, storing the given section string under the
 * section key.
 */
package app.analytics.section

class FollowingPurchasedShopsSection(section: String) : app.analytics.AnalyticsEventBuilder() {

    override fun getEventName(): String {
        return "followingPurchasedShops"
    }

    init {
        bundle.putString("section", section)
    }

    companion object

}
