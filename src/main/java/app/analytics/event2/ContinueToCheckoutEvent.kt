/*
 * Builds the "continueToCheckout" analytics event from a section, shop id, amount, total price and
 * item id list. Each setter writes one bundle key and returns the builder so calls chain.
 */
package app.analytics.event2

import app.analytics.AnalyticsEventBuilder

class ContinueToCheckoutEvent(
  section: String? = ""
) : AnalyticsEventBuilder() {
  init {
    if (!section.isNullOrEmpty()) {
      bundle.putString("section", section)
    }
  }

  override fun setShopId(shopId: String?): AnalyticsEventBuilder {
    bundle.putString("shop_id", shopId)
    return this
  }

  override fun setAmount(amount: Int?): AnalyticsEventBuilder {
    // A null amount writes nothing rather than a zero.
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

  fun withItemIds(itemIds: List<String>?): AnalyticsEventBuilder {
    // A null list reaches the bundle as a null array through the safe call.
    bundle.putStringArray("item_ids", itemIds?.toTypedArray())
    return this
  }
  
  override fun getEventName() = "continueToCheckout"

  companion object
}
