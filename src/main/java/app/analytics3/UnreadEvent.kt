/*
 * Builds the "unread" event, recording a HomeTabType under "unread_type".
 */
package app.analytics3

import app.analytics.AnalyticsEventBuilder
import base.enums.HomeTabType

class UnreadEvent : AnalyticsEventBuilder() {
    override fun getEventName(): String = EVENT_NAME

    fun setUnreadType(unreadType: HomeTabType): AnalyticsEventBuilder {
        // Logs the enum's type string, not its constant name.
        bundle.putString(UNREAD_TYPE, unreadType.type)
        return this
    }

    private companion object {
        const val EVENT_NAME = "unread"

        const val UNREAD_TYPE = "unread_type"
    }
}
