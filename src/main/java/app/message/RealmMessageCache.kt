package app.message

import app.realm.RealmManager
import com.google.gson.Gson
import `in`.thebase.base.contents_external.realm.objects.message.RealmMessageData
import `in`.thebase.base.contents_external.realm.objects.message.RealmMessageInputData
import io.realm.kotlin.UpdatePolicy

/**
 * The local part of the messages: the room messages kept in Realm (RealmMessageData) and the
 * draft typed in each room (RealmMessageInputData). Each call opens the Realm and closes it again.
 */
class RealmMessageCache(private val realmManager: RealmManager,
                        private val gson: Gson) {

    /**
     * True when messages of the room are kept locally.
     */
    fun hasUnreadMessages(roomUniqueId: String): Boolean {
        val realm = realmManager.getBlocking()
        return (realm.query(RealmMessageData::class, "roomUniqueId == $0", roomUniqueId)
                .count().find() > 0).also { realm.close() }
    }

    /**
     * Drops the room's locally kept messages once they have been read.
     */
    fun markRoomRead(roomUniqueId: String) {
        val realm = realmManager.getBlocking()
        try {
            realm.writeBlocking {
                delete(query(RealmMessageData::class, "roomUniqueId == $0", roomUniqueId))
            }
        } finally {
            realm.close()
        }
    }

    /**
     * Drops every kept message and draft.
     */
    fun refreshRealmCache() {
        val realm = realmManager.getBlocking()
        try {
            realm.writeBlocking {
                delete(query(RealmMessageData::class))
                delete(query(RealmMessageInputData::class))
            }
        } finally {
            realm.close()
        }
    }

    fun saveInputText(roomUniqueId: String, text: String) {
        val realm = realmManager.getBlocking()
        try {
            realm.writeBlocking {
                copyToRealm(RealmMessageInputData(roomUniqueId, text), UpdatePolicy.ALL)
            }
        } finally {
            realm.close()
        }
    }

    /**
     * An empty string when no draft was saved for the room.
     */
    fun getInputText(roomUniqueId: String): String {
        val realm = realmManager.getBlocking()
        return (realm.query(RealmMessageInputData::class, "roomUniqueId == $0", roomUniqueId)
                .first().find()?.text ?: "").also { realm.close() }
    }
}
