/*
 * Gson fills these mutable fields from the named JSON keys. Count and items keep 0 and an empty
 * list when their keys are absent.
 */
package `in`.thebase.base.api.responses

import `in`.thebase.base.api.ResponseBase2
import `in`.thebase.base.models.Item
import com.google.gson.annotations.SerializedName

/**
 * お気に入りに入れた商品一覧のレスポンス
 */
class FavoriteItemsTimelineResponse : ResponseBase2() {

  @SerializedName("count")
  var count: Int = 0

  @SerializedName("last_id")
  var lastId: String? = null

  @SerializedName("prev_last_id")
  var prevLastId: String? = null

  @SerializedName("items")
  var items: List<Item> = emptyList()
}
