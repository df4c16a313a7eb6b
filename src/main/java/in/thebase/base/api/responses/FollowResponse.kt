/*
 * Parses shop follow statuses into a private list and exposes them only as a shop-id to
 * following-flag map.
 */
package `in`.thebase.base.api.responses

import `in`.thebase.base.api.ResponseBase2
import `in`.thebase.base.models.FollowStatus
import java.util.LinkedHashMap

class FollowResponse : ResponseBase2() {
  // region data response
  private var shops: List<FollowStatus>? = null
  // endregion

  /**
   * List をドメインモデルに詰め替えるためのオブジェクト
   */
  val map: Map<String, Boolean> get() {
    // The map is rebuilt on each read. A repeated shop id keeps its last flag, and null ids are
    // skipped.
    val map = shops?.map { it.shopId to it.isFollowing }?.toMap() ?: mapOf()
    val result = LinkedHashMap<String, Boolean>()
    map.entries.forEach {
      val key = it.key
      if (key != null) result[key] = it.value
    }
    return result
  }
}
