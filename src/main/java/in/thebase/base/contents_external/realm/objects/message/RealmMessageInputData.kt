package `in`.thebase.base.contents_external.realm.objects.message

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * A message draft kept per room. Part of the app's Realm schema (RealmManager); RealmMessageCache
 * saves and reads it.
 */
class RealmMessageInputData() : RealmObject {
    constructor(roomUniqueId: String, text: String) : this() {
        this.roomUniqueId = roomUniqueId
        this.text = text
    }

    /**
     * Primary key, so one draft per room.
     */
    @PrimaryKey var roomUniqueId: String = ""
    var text: String = ""
}
