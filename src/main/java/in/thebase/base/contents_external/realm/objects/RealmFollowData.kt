/*
 * Persists a shop's follow flag as a Realm object, with shopId as the unique primary key.
 */
package `in`.thebase.base.contents_external.realm.objects

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

class RealmFollowData(
  @PrimaryKey
  var shopId: String?,
  var isFollow: Boolean,
) : RealmObject {

  /**
   * Realm needs an empty constructor; it yields a null shopId and isFollow false.
   */
  constructor() : this(
      shopId = null,
      isFollow = false,
  )
}
