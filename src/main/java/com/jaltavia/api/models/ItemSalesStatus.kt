/*
 * Lists the sales states of an item, each carrying the string that stands for it in JSON and in
 * toString.
 */
package com.jaltavia.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ItemSalesStatus(val value: String) {

  @Json(name = "before_sales")
  BEFORE_SALES("before_sales"),

  @Json(name = "on_sales")
  ON_SALES("on_sales"),

  @Json(name = "after_sales")
  AFTER_SALES("after_sales"),

  @Json(name = "unknown_default_open_api")
  UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");

  companion object {

    fun decode(data: Any?): ItemSalesStatus? {
      if (data == null) {
        return null
      }
      // Matching compares lowercase forms, so "ON_SALES" and "On_Sales" both give ON_SALES; an
      // unmatched string returns null, not UNKNOWN_DEFAULT_OPEN_API.
      val lowercaseDataString = data.toString().lowercase()

      return values()
          .find {
            data == it || lowercaseDataString == it.toString().lowercase()
          }
    }

    fun encode(data: Any?): String? {
      // Returns the value string, for example "after_sales", or null for any other type.
      return if (data is ItemSalesStatus) { data.toString() } else null
    }
  }

  override fun toString(): String {
    return value
  }


}
