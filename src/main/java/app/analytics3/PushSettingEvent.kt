/*
 * Builds the "pushSetting" event, recording which push setting changed and whether it was switched
 * on; each setter returns the same builder.
 */
package app.analytics3

import app.analytics.AnalyticsEventBuilder

class PushSettingEvent : AnalyticsEventBuilder() {
    override fun getEventName(): String = EVENT_NAME

    override fun setToOn(toOn: Boolean): AnalyticsEventBuilder {
        // The flag is logged as an integer: true is 1 and false is 0.
        bundle.putInt(TO_ON, if (toOn) 1 else 0)
        return this
    }

    fun setPushSettingName(pushSettingName: String): AnalyticsEventBuilder {
        bundle.putString(PUSH_SETTING_NAME, pushSettingName)
        return this
    }

    private companion object {
        const val EVENT_NAME = "pushSetting"

        const val TO_ON = "to_on"
        const val PUSH_SETTING_NAME = "push_setting_name"
    }
}
