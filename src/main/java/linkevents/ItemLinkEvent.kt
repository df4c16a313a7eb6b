package linkevents

import app.analytics.AnalyticsEventBuilder

class ItemLinkEvent(
  section: String? = ""
) : AnalyticsEventBuilder() {
  /**
   * A null or empty section leaves the key out instead of storing an empty value.
   */
  init {
    if (!section.isNullOrEmpty()) {
      bundle.putString("section", section)
    }
  }

  override fun setItemId(itemId: String?): AnalyticsEventBuilder {
    bundle.putString("item_id", itemId)
    return this
  }

  override fun setShopId(shopId: String?): AnalyticsEventBuilder {
    bundle.putString("shop_id", shopId)
    return this
  }

  override fun getEventName() = "itemLink"
}
