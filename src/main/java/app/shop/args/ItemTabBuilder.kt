/*
 * Builds the analytics event sent for the item tab, with the shop id as its only parameter.
 */
package app.shop.args

import app.analytics.AnalyticsEventBuilder

class ItemTabBuilder : AnalyticsEventBuilder() {
  companion object {
    const val EVENT_NAME = "tabItem"
  }

  override fun getEventName(): String {
    return EVENT_NAME
  }

  /**
   * The return type is narrowed to ItemTabBuilder so chained calls keep this type.
   */
  override fun setShopId(shopId: String?): ItemTabBuilder {
    bundle.putString("shop_id", shopId)
    return this
  }


}
