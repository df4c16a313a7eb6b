/*
 * Realm object storing one message's JSON text, its room id and a sort key, keyed by message id.
 */
package `in`.thebase.base.contents_external.realm.objects.message

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

class RealmMessageData : RealmObject {

    @PrimaryKey
    var messageId: String = ""
    var roomUniqueId: String = ""
    var messageJson: String = ""
    /**
     * Starts at -1 until a caller assigns a sort key.
     */
    var sortKey: Long = -1
}
