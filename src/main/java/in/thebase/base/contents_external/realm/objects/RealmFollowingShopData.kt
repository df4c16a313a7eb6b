/*
 * Realm model that stores one record per shop ID, with its data kept as a string.
 */
package `in`.thebase.base.contents_external.realm.objects

import io.realm.kotlin.types.annotations.PrimaryKey
import io.realm.kotlin.types.RealmObject

class RealmFollowingShopData : RealmObject {
    /**
     * Primary key, so each shopId value identifies at most one stored record.
     */
    @PrimaryKey
    var shopId: String? = null

    var dataJson: String? = null
}
