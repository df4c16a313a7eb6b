package `in`.thebase.base.api.responses

import `in`.thebase.base.api.ResponseBase2
import `in`.thebase.base.models.Item
import com.google.gson.annotations.SerializedName as c_2

/**
 * お気に入りに入れた商品一覧のレスポンス
 */
class FavoriteItemsTimelineResponse : ResponseBase2() {

  /**
   * count starts at 0, items starts empty, and lastId and prevLastId start null.
   */
  @c_2("count")
  var count: Int = 0

  @c_2("last_id")
  var lastId: String? = null

  @c_2("prev_last_id")
  var prevLastId: String? = null

  @c_2("items")
  var items: List<Item> = emptyList()
}
