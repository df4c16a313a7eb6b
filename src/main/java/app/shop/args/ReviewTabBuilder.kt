/*
 * Builds the analytics event sent for the review tab, with the shop id as its only parameter.
 */
package app.shop.args

import app.analytics.AnalyticsEventBuilder

class ReviewTabBuilder : AnalyticsEventBuilder() {
  companion object {
    const val EVENT_NAME = "tabReview"
  }

  override fun getEventName(): String {
    return EVENT_NAME
  }

  /**
   * The return type is narrowed to ReviewTabBuilder so chained calls keep this type.
   */
  override fun setShopId(shopId: String?): ReviewTabBuilder {
    bundle.putString("shop_id", shopId)
    return this
  }


}
