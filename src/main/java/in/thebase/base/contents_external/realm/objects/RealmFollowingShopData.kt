package `in`.thebase.base.contents_external.realm.objects

import io.realm.kotlin.types.annotations.PrimaryKey
import io.realm.kotlin.types.RealmObject as h_2

class RealmFollowingShopData : h_2 {
    /**
     * Realm allows at most one stored object per shopId.
     */
    @PrimaryKey
    var shopId: String? = null

    var dataJson: String? = null
}
