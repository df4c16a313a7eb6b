/*
 * Builds the "purchaseComplete" analytics event from a section, shop id, order key, amount, total
 * price and cart version. Each setter writes one bundle key and returns the builder for chaining.
 */
package app.analytics.event2

import app.analytics.AnalyticsEventBuilder

class PurchaseCompleteEvent(
  section: String? = ""
) : AnalyticsEventBuilder() {

  init {
    // A null or empty section adds no key.
    if (!section.isNullOrEmpty()) {
      bundle.putString("section", section)
    }
  }

  override fun setShopId(shopId: String?): AnalyticsEventBuilder {
    bundle.putString("shop_id", shopId)
    return this
  }

  override fun setOrderUniqueKey(orderUniqueKey: String?): AnalyticsEventBuilder {
    bundle.putString("order_unique_key", orderUniqueKey)
    return this
  }

  override fun setAmount(amount: Int?): AnalyticsEventBuilder {
    // A null amount or price is skipped, not stored as zero.
    amount?.let {
      bundle.putInt("amount", it)
    }
    return this
  }

  override fun setTotalPrice(totalPrice: Long?): AnalyticsEventBuilder {
    totalPrice?.let {
      bundle.putLong("total_price", it)
    }
    return this
  }

  fun withCartVersion(cartVersion: Int?): AnalyticsEventBuilder {
    // A null cart version leaves the key out entirely.
    cartVersion?.let {
      bundle.putInt("cart_version", it)
    }
    return this
  }

  override fun getEventName() = "purchaseComplete"

  companion object
}
