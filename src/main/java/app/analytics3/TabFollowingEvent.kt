/*
 * Builds the "tabFollowing" analytics event, which carries no parameters beyond its name.
 */
package app.analytics3

import app.analytics.AnalyticsEventBuilder

class TabFollowingEvent : AnalyticsEventBuilder() {
    override fun getEventName(): String = EVENT_NAME

    private companion object {
        const val EVENT_NAME = "tabFollowing"
    }
}
