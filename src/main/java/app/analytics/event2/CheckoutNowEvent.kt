/*
 * Builds the "checkoutNow" analytics event, writing an optional section, an item id and a shop id
 * into the inherited bundle.
 */
package app.analytics.event2

import app.analytics.AnalyticsEventBuilder

class CheckoutNowEvent(
  section: String? = ""
) : AnalyticsEventBuilder() {
  init {
    // A null or empty section, including the default, adds no key.
    if (!section.isNullOrEmpty()) {
      bundle.putString("section", section)
    }
  }

  override fun setItemId(itemId: String?): AnalyticsEventBuilder {
    // Ids are not filtered, unlike section.
    bundle.putString("item_id", itemId)
    return this
  }

  override fun setShopId(shopId: String?): AnalyticsEventBuilder {
    bundle.putString("shop_id", shopId)
    return this
  }

  override fun getEventName() = "checkoutNow"

  companion object
}
