/*
 * Builds the "officialSns" event, storing the given sns name under "sns_name" and returning the
 * same builder so calls can chain.
 */
package app.analytics3

import app.analytics.AnalyticsEventBuilder

class OfficialSnsEvent : AnalyticsEventBuilder() {
    override fun getEventName(): String = EVENT_NAME

    fun setSnsName(snsName: String): AnalyticsEventBuilder {
        bundle.putString(SNS_NAME, snsName)
        return this
    }

    private companion object {
        const val EVENT_NAME = "officialSns"

        const val SNS_NAME = "sns_name"
    }
}
