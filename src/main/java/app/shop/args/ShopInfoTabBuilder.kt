/*
 * Builds the analytics event sent for the shop info tab, with the shop id as its only parameter.
 */
package app.shop.args

import app.analytics.AnalyticsEventBuilder

class ShopInfoTabBuilder : AnalyticsEventBuilder() {
  companion object {
    const val EVENT_NAME = "tabShopInfo"
  }

  override fun getEventName(): String {
    return EVENT_NAME
  }

  /**
   * The return type is narrowed to ShopInfoTabBuilder so chained calls keep this type.
   */
  override fun setShopId(shopId: String?): ShopInfoTabBuilder {
    bundle.putString("shop_id", shopId)
    return this
  }


}
