package shopevent

import app.analytics.AnalyticsEventBuilder

/**
 * A tap on a shop card; section names the list the card sits in.
 */
open class ShopTapEvent(section: String?) : AnalyticsEventBuilder() {
    override fun getEventName(): String = EVENT_NAME

    init {
        if (!section.isNullOrEmpty()) bundle.putString(SECTION, section)
    }

    override fun setShopId(shopId: String?): AnalyticsEventBuilder {
        bundle.putString("shop_id", shopId)
        return this
    }

    override fun setShopName(shopName: String?): AnalyticsEventBuilder {
        bundle.putString("shop_name", shopName)
        return this
    }

    private companion object {
        const val EVENT_NAME = "shop"
        const val SECTION = "section"
    }
}
