/*
 * Keeps messages that failed to send in a Realm table and reads them back per room as newest-first
 * entries, with each message stored as Gson JSON. Room lookups, counts and duplicate checks match
 * rows whose idAndTime begins with the room id, while single removal matches the exact key from
 * createKey. Removals and cache clears run on new Rx threads and saves run on the IO dispatcher,
 * and each call opens and closes its own Realm handle. Cache-reset and data-reset events from the
 * app bus wipe the table and re-subscribe.
 */
package app.message

import app.deeplink.AppEventBus
import app.deeplink.AppLog
import app.deeplink.CacheResetEvent
import app.deeplink.DataResetEvent
import app.deeplink.DateUtils
import app.deeplink.Event
import app.deeplink.RoomUnreadState
import app.realm.RealmManager
import com.google.gson.Gson
import `in`.thebase.base.contents_external.realm.objects.message.RealmMessageSendFailureData
import `in`.thebase.base.models.message.Message
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.query.Sort
import kotlinx.coroutines.withContext

class MessageSendFailureRepository(private val realmManager: RealmManager,
                                   private val gson: Gson) {

    /**
     * The time defaults to the current millis at construction, and save relies on this default to
     * stamp the stored row.
     */
    data class SendFailureEntry(val message: Message, val time: Long = DateUtils.currentMillis())

    /**
     * Holds the event-bus subscription and any pending removals, so reset cancels both with one
     * clear.
     */
    private val disposables = CompositeDisposable()

    init {
        subscribeToEvents()
    }

    private fun clearCache() {
        // Not added to the bag: the next reset (the two reset events come in a row) would dispose it
        // while it waits for the Realm, and the interrupt would end as an error no one receives.
        Observable.just(realmManager)
                .map {
                    val realm = it.getBlocking()
                    try {
                        realm.writeBlocking {
                            // Deletes every row of the table in one write, and the finally block
                            // closes the handle even if the write throws.
                            delete(query(RealmMessageSendFailureData::class))
                        }
                    } finally {
                        realm.close()
                    }
                    realm
                }
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribe({ AppLog.logVerbose("cleared RealmMessageSendFailureData") }, AppLog::logError)
    }

    /**
     * Matches idAndTime exactly. The result is true whenever the write does not throw, even if no
     * row matched.
     */
    private fun deleteByKey(key: String): Boolean {
        val realm = realmManager.getBlocking()
        try {
            realm.writeBlocking {
                delete(query(RealmMessageSendFailureData::class, "idAndTime == $0", key))
            }
        } finally {
            realm.close()
        }
        return true
    }

    fun removeByKeyAndTime(roomUniqueId: String, time: Long) {
        // doOnSubscribe runs before map, so the posted unread count still includes the row that is
        // about to be deleted.
        Observable.just(RealmMessageSendFailureData.createKey(roomUniqueId, time))
                .map { deleteByKey(it) }
                .doOnSubscribe { AppEventBus.post(RoomUnreadState(roomUniqueId, countByRoomPrefix(roomUniqueId))) }
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribe({ AppLog.logVerbose("deleted send failure message [ %s : %s ]", roomUniqueId, it) }, AppLog::logFatal)
                .addTo(disposables)
    }

    private fun countByRoomPrefix(roomUniqueId: String): Int {
        val realm = realmManager.getBlocking()
        val count = realm.query(RealmMessageSendFailureData::class, "idAndTime BEGINSWITH $0", roomUniqueId)
                .count().find().toInt()
        realm.close()
        return count
    }

    private fun insertData(data: RealmMessageSendFailureData): Boolean {
        // A row with an empty key or empty JSON is turned down with false before Realm is opened.
        if (data.idAndTime.isEmpty() || data.messageJson.isEmpty()) return false

        val realm = realmManager.getBlocking()
        try {
            realm.writeBlocking {
                // With UpdatePolicy.ALL, an object whose primary key already exists is overwritten
                // instead of making the write fail.
                copyToRealm(data, UpdatePolicy.ALL)
            }
        } finally {
            realm.close()
        }
        return true
    }

    private fun subscribeToEvents() {
        AppEventBus.observeEvents()
                .subscribe(::onEvent)
                .addTo(disposables)
    }

    private fun onEvent(event: Event) {
        when (event) {
            is CacheResetEvent -> reset()
            is DataResetEvent -> reset()
        }
    }

    fun reset(clearCache: Boolean = true) {
        // Clearing also disposes the event-bus subscription, so it has to be re-created at the
        // end. Pending removals are cancelled as well; a clear under way runs to its end.
        disposables.clear()

        // reset(false) only drops pending removals and re-subscribes, and leaves the stored rows
        // in place.
        if (clearCache) {
            clearCache()
        }

        subscribeToEvents()
    }

    suspend fun getFailures(roomUniqueId: String): List<SendFailureEntry> {
        val realm = realmManager.getWithSuspend()

        // Sorting by time descending means rows at 300, 100 and 200 come back as 300, 200, 100.
        return realm.query(RealmMessageSendFailureData::class, "idAndTime BEGINSWITH $0", roomUniqueId)
                .sort("time", Sort.DESCENDING)
                .find()
                .map {
                    // The stored time is kept rather than restamped, so each entry keeps its
                    // original failure time.
                    SendFailureEntry(gson.fromJson(it.messageJson, Message::class.java), it.time)
                }
                .also { realm.close() }
    }

    fun hasFailures(roomUniqueId: String): Boolean {
        // Blocks the calling thread while it opens the handle and counts.
        val realm = realmManager.getBlocking()
        return (realm.query(RealmMessageSendFailureData::class, "idAndTime BEGINSWITH $0", roomUniqueId)
                .count().find() > 0).also { realm.close() }
    }

    suspend fun save(message: Message) {
        withContext(kotlinx.coroutines.Dispatchers.IO) {
            val roomUniqueId = message.roomUniqueId
            // The count is taken before the insert, so the posted state does not include the
            // message being saved.
            AppEventBus.post(RoomUnreadState(roomUniqueId, countByRoomPrefix(message.roomUniqueId)))

            try {
                val itemInfo = getFailures(message.roomUniqueId)

                //Skip if the message is already saved
                for (item in itemInfo) {
                    // Each stored failure of the room is compared with sameItem, and a match logs
                    // and returns without writing.
                    if (item.message.sameItem(message)) {
                        AppLog.logWtf("already exist failure message : ${message.text}")
                        return@withContext
                    }
                }

                //Save it
                val data = SendFailureEntry(message).let {
                    RealmMessageSendFailureData(it.message.roomUniqueId, it.time, gson.toJson(it.message))
                }
                insertData(data)
                AppLog.logVerbose("saved send failure message [ %s : %s ]", message.roomUniqueId, data.time)
            } catch (e: Exception) {
                AppLog.logFatal(e)
                // The exception is rethrown after logging, so the caller's coroutine still sees
                // the failure.
                throw e
            }
        }
    }

}
