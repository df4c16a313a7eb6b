package com.jaltavia.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 配送希望情報 オプション形式
 */
@JsonClass(generateAdapter = true)
data class TakeoutReservationTime(
  /**
   * 配送希望の曜日
   */
  @Json(name = "day")
  public val day: String? = null,

  /**
   * 開始時間からXX時間後以降の選択肢一覧
   */
  @Json(name = "hour_settings")
  public val hourSettings: List<String>? = null,
) {
}
