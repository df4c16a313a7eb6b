package `in`.thebase.base.infra.entity.storage

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * One item of the browsing history. The images are kept as JSON; datetime is when the item was
 * viewed, the sort key of the history.
 */
class RealmHistoryItemData : RealmObject {
  @PrimaryKey
  var itemId: String? = null
  var itemName: String? = null
  var imageFluxJson: String? = null
  var imageJson: String? = null
  var datetime: Long = 0
}
