/*
 * Names the analytics event "recommendedShop" and adds no fields of its own.
 */
package app.feature

import app.analytics.AnalyticsEventBuilder

class RecommendedShopBuilder : AnalyticsEventBuilder() {

    override fun getEventName(): String = "recommendedShop"

    companion object
}
