package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 配送希望情報 要求形式
 */
@JsonClass(generateAdapter = true)
data class TakeoutReservationTimeRequirement(
  /**
   * 配送希望の曜日
   */
  @Json(name = "day")
  public val day: String? = null,

  /**
   * 配送希望時間
   */
  @Json(name = "time")
  public val time: String? = null,
) {
}
