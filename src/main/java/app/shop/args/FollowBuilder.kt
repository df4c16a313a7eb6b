/*
 * Builds the "follow" analytics event. An optional section, the engine type and the follow
 * direction are added to the shop fields from ShopSearchBuilder.
 */
package app.shop.args

import app.analytics.AnalyticsEventBuilder

/**
 * Extends from [ShopSearchBuilder]
 */
class FollowBuilder(section: String?) : ShopSearchBuilder() {
  companion object {
    const val EVENT_NAME = "follow"
  }

  override fun getEventName(): String {
    return EVENT_NAME
  }

  init {
      // A null or empty section adds no "section" key at all.
      if (!section.isNullOrEmpty()) {
        bundle.putString("section", section)
      }
  }

  override fun setEngineType(engineType: String?): AnalyticsEventBuilder {
    bundle.putString("enginetype", engineType)
    return this
  }

  override fun setToFollow(toFollow: Boolean): AnalyticsEventBuilder {
    // The boolean is stored as 1 or 0.
    bundle.putInt("to_follow", if (toFollow) 1 else 0)
    return this
  }

}
