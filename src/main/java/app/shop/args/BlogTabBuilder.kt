/*
 * Builds the analytics event sent for the blog tab, with the shop id as its only parameter.
 */
package app.shop.args

import app.analytics.AnalyticsEventBuilder

class BlogTabBuilder : AnalyticsEventBuilder() {
  companion object {
    const val EVENT_NAME = "tabBlog"
  }

  override fun getEventName(): String {
    return EVENT_NAME
  }

  /**
   * The return type is narrowed to BlogTabBuilder so chained calls keep this type.
   */
  override fun setShopId(shopId: String?): BlogTabBuilder {
    bundle.putString("shop_id", shopId)
    return this
  }


}
