/*
 * Builds the "sharePurchaseComplete" analytics event with a sender and order key, and unlike its
 * siblings takes no section.
 */
package app.analytics.event2

import app.analytics.AnalyticsEventBuilder

class SharePurchaseCompleteEvent : AnalyticsEventBuilder() {
  override fun setSender(sender: String?): AnalyticsEventBuilder {
    // The sender is stored unchecked, even when null.
    bundle.putString("sender", sender)
    return this
  }

  override fun setOrderUniqueKey(orderUniqueKey: String?): AnalyticsEventBuilder {
    bundle.putString("order_unique_key", orderUniqueKey)
    return this
  }

  override fun getEventName() = "sharePurchaseComplete"

  companion object
}
