package `in`.thebase.base.contents_external.realm.objects

import io.realm.kotlin.types.RealmObject

/**
 * One saved search: a keyword, a mall category or a shop. updateTime is the time it was saved,
 * the sort key of the history.
 */
class RealmSearchHistory(
  var keyword: String?,
  var mallCategoryId: Int?,
  var mallCategoryName: String?,
  var mallCategoryDepth: Int?,
  var shopId: String?,
  var shopName: String?,
  var updateTime: Long = System.currentTimeMillis(),
) : RealmObject {

  constructor() : this(
      keyword = null,
      mallCategoryId = null,
      mallCategoryName = null,
      mallCategoryDepth = null,
      shopId = null,
      shopName = null,
  )
}
