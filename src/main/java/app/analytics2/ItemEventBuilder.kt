package app.analytics2

import app.analytics.AnalyticsEventBuilder

/**
 * The tap on a shop's membership link, from the shop's info tab or an item's membership sheet,
 * with the item and shop it was tapped for.
 */
class ItemEventBuilder : AnalyticsEventBuilder() {
    override fun getEventName(): String = EVENT_NAME

    fun withItemId(itemId: String?): ItemEventBuilder {
        bundle.putString(ITEM_ID, itemId)
        return this
    }

    fun withShopId(shopId: String?): ItemEventBuilder {
        bundle.putString(SHOP_ID, shopId)
        return this
    }

    private companion object {
        const val EVENT_NAME = "membership"

        const val ITEM_ID = "item_id"
        const val SHOP_ID = "shop_id"
    }
}
