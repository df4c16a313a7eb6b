/*
 * Reads favorite statuses as a list and offers them to callers as an item-id to favorite-flag map.
 */
package `in`.thebase.base.api.responses

import `in`.thebase.base.api.ResponseBase2
import `in`.thebase.base.models.FavoriteStatus
import java.util.LinkedHashMap

class FavResponse : ResponseBase2() {
  // region data response
  var items: List<FavoriteStatus>? = null
    private set
  // endregion

  /**
   * List をドメインモデルに詰め替えるためのオブジェクト
   */
  val map: Map<String, Boolean> get() {
    // The map is rebuilt on each read. Null items give an empty map, a repeated id keeps its last
    // flag, and null ids are dropped.
    val map = items?.map { it.itemId to it.isFavorite }?.toMap() ?: mapOf()
    val result = LinkedHashMap<String, Boolean>()
    map.entries.forEach {
      val key = it.key
      if (key != null) result[key] = it.value
    }
    return result
  }
}
