/*
 * Holds an event name and a parameter Bundle, adds 1 or 0 flags under to_fav and to_follow, and
 * logs both through AnalyticsManager on send.
 */
package app.analytics

import analytics.AnalyticsManager
import android.os.Bundle

class AnalyticsEvent(
    private val eventName: String,
    private val params: Bundle
) {

    fun setFav(isFav: Boolean) {
        if (isFav) params.putInt("to_fav", 1)
        else params.putInt("to_fav", 0)
    }

    fun setFollow(isFollow: Boolean) {
        if (isFollow) params.putInt("to_follow", 1)
        else params.putInt("to_follow", 0)
    }

    /** イベント送信 */
    fun send() {
        AnalyticsManager.logEvent(eventName, params)
    }

    companion object
}
