/*
 * Builds the "shop" analytics event, adding an optional section and the engine type to the shop
 * fields from ShopSearchBuilder.
 */
package app.shop.args

import app.analytics.AnalyticsEventBuilder

/**
 * Extends from [ShopSearchBuilder]
 */
class ShopBuilder(section: String? = "") : ShopSearchBuilder() {
  companion object {
    const val EVENT_NAME = "shop"
  }

  override fun getEventName(): String {
    return EVENT_NAME
  }

  init {

      // The default "" counts as empty here, so calling ShopBuilder() adds no "section" key.
      if (!section.isNullOrEmpty()) {
        bundle.putString("section", section)
      }

  }

  override fun setEngineType(engineType: String?): AnalyticsEventBuilder {
    bundle.putString("enginetype", engineType)
    return this
  }

}
