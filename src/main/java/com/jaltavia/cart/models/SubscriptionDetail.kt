/*
 * Describes a subscription's delivery cycle and repeat count, both optional and defaulting to
 * null, with each enum constant mapped to the JSON name in its @Json annotation.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionDetail(
  /**
   * 配送サイクル
   */
  @Json(name = "subscription_cycle")
  public val subscriptionCycle: SubscriptionDetail.SubscriptionCycle? = null,

  /**
   * 既定の注文回数で購入が完了する場合に設定されます。
   */
  @Json(name = "repeat_times")
  public val repeatTimes: SubscriptionDetail.RepeatTimes? = null
) {
  @JsonClass(generateAdapter = false)
  public enum class RepeatTimes(
    private val `value`: Int
  ) {
    @Json(name = "0")
    _0(0),

    @Json(name = "3")
    _3(3),

    @Json(name = "6")
    _6(6),

    @Json(name = "12")
    _12(12),

    @Json(name = "11184809")
    UNKNOWN_DEFAULT_OPEN_API(11184809),
  }

  @JsonClass(generateAdapter = false)
  public enum class SubscriptionCycle(
    private val `value`: String
  ) {
    @Json(name = "monthly")
    MONTHLY("monthly"),

    @Json(name = "weekly")
    WEEKLY("weekly"),

    @Json(name = "every_2_weeks")
    EVERY_2_WEEKS("every_2_weeks"),

    @Json(name = "every_45_days")
    EVERY_45_DAYS("every_45_days"),

    @Json(name = "every_2_months")
    EVERY_2_MONTHS("every_2_months"),

    @Json(name = "every_3_months")
    EVERY_3_MONTHS("every_3_months"),

    @Json(name = "unknown_default_open_api")
    UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
  }
}
