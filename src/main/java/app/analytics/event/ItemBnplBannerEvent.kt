/*
 * Builds the itemBnplBanner event. The constructor may add a section entry, and chainable setters
 * then add item and shop ids.
 */
package app.analytics.event

import app.analytics.AnalyticsEventBuilder

class ItemBnplBannerEvent(section: String? = "") : AnalyticsEventBuilder() {
    override fun getEventName(): String {
        return "itemBnplBanner"
    }
    /**
     * Unlike the bill month setters elsewhere, a null id is passed straight to putString rather
     * than being skipped.
     */
    override fun setItemId(itemId: String?): AnalyticsEventBuilder {
        bundle.run {
            putString("item_id", itemId)
        }
        return this
    }
    override fun setShopId(shopId: String?): AnalyticsEventBuilder {
        bundle.run {
            putString("shop_id", shopId)
        }
        return this
    }
    /**
     * Runs during construction: a null or empty section, including the default, adds no section
     * key. For example, ItemBnplBanner() has no section, while ItemBnplBanner("top") stores
     * section=top.
     */
    init {
        if (!section.isNullOrEmpty()) {
            bundle.run {
                putString("section", section)
            }
        }
    }
    companion object
}
