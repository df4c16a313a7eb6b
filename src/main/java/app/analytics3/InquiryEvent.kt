/*
 * Builds the "inquiry" event with a shop id; setShopId returns InquiryEvent itself, so chained
 * calls keep the concrete type.
 */
package app.analytics3

import app.analytics.AnalyticsEventBuilder

class InquiryEvent : AnalyticsEventBuilder() {
    override fun getEventName(): String = EVENT_NAME

    override fun setShopId(shopId: String?): InquiryEvent {
        bundle.putString(SHOP_ID, shopId)
        return this
    }

    private companion object {
        const val EVENT_NAME = "inquiry"

        const val SHOP_ID = "shop_id"
    }
}
