package shopevent

import app.analytics.AnalyticsEventBuilder

/**
 * A tap on a shop card's follow button; toFollow is the state after the tap.
 */
class ShopFollowTapEvent(section: String?) : ShopTapEvent(section) {
    override fun getEventName(): String = "follow"

    override fun setToFollow(toFollow: Boolean): AnalyticsEventBuilder {
        bundle.putBoolean("to_follow", toFollow)
        return this
    }
}
