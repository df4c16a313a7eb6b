/*
 * Builds the "screen" event, recording orientation under "is_portrait".
 */
package app.analytics3

import app.analytics.AnalyticsEventBuilder

class ScreenEvent : AnalyticsEventBuilder() {

    override fun getEventName(): String = EVENT_NAME

    fun setPortrait(isPortrait: Boolean): AnalyticsEventBuilder {
        // The orientation is logged as an integer flag: true gives 1 and false gives 0.
        if (isPortrait) {
            bundle.putInt(IS_PORTRAIT, 1)
        } else {
            bundle.putInt(IS_PORTRAIT, 0)
        }
        return this
    }

    private companion object {
        const val EVENT_NAME = "screen"
        const val IS_PORTRAIT = "is_portrait"
    }
}
