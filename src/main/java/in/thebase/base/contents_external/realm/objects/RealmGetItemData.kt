/*
 * Stores an item's data as a JSON string in Realm, with one record per item id.
 */
package `in`.thebase.base.contents_external.realm.objects

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

class RealmGetItemData : RealmObject {
    @PrimaryKey
    var itemId: String? = null
    var dataJson: String? = null
}
