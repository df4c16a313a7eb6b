/*
 * Realm record holding one last-message id per room; the room id primary key allows one record per
 * room.
 */
package `in`.thebase.base.contents_external.realm.objects.message

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

class RealmReadMessageIdData(): RealmObject {
    /**
     * Fills both fields; Realm itself uses the empty constructor.
     */
    constructor(
        roomUniqueId: String,
        lastMessageId: String,
    ) : this() {
        this.roomUniqueId = roomUniqueId
        this.lastMessageId = lastMessageId
    }
    @PrimaryKey var roomUniqueId: String = ""
    var lastMessageId: String = ""
}
