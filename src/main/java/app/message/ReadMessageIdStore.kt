package app.message

import app.deeplink.AppEventBus
import app.deeplink.AppLog
import app.deeplink.Event
import app.deeplink.LinkRouteReload
import app.deeplink.LinkRouteReset
import app.realm.RealmManager
import io.reactivex.disposables.CompositeDisposable
import `in`.thebase.base.contents_external.realm.objects.message.RealmReadMessageIdData
import io.reactivex.Observable
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.Realm
import io.realm.kotlin.UpdatePolicy
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class ReadMessageIdStore(private val realmManager: RealmManager) {

    private val disposables = CompositeDisposable()

    init {
        subscribeToEvents()
    }

    private fun subscribeToEvents() {
        AppEventBus.observeEvents()
            .subscribe(::handleEvent)
            .addTo(disposables)
    }

    private fun handleEvent(event: Event) {
        // Both a route reset and a route reload wipe the stored read ids. Other events are
        // ignored.
        when (event) {
            is LinkRouteReset, is LinkRouteReload -> reset()
            else -> Unit
        }
    }

    // Drops pending work, wipes the stored ids and starts listening for events again.
    fun reset() {
        // Clearing the bag also drops the event-bus subscription and any unfinished save, which is
        // why the subscription is made again below. A clear under way runs to its end.
        disposables.clear()
        clearAll()
        subscribeToEvents()
    }

    private fun clearAll() {
        // The delete runs on the IO scheduler. Any failure goes to logClearError and is logged as
        // fatal. It is not added to the bag: the next reset (the two reset events come in a row)
        // would dispose it while it waits for the Realm, and the interrupt would reach no one.
        Observable.just(realmManager)
            .map { deleteAllRealm(it) }
            .subscribeOn(Schedulers.io())
            .subscribe(::logCleared, ::logClearError)
    }

    // Returns the session used for the delete, already closed.
    private fun deleteAllRealm(manager: RealmManager): Realm {
        val session = manager.getBlocking()
        try {
            session.writeBlocking {
                deleteMessageIds(this)
            }
        } finally {
            session.close()
        }

        return session
    }

    private fun deleteMessageIds(scope: MutableRealm) {
        scope.delete(scope.query(RealmReadMessageIdData::class))
    }

    private fun logCleared(session: Realm) {
        AppLog.logVerbose("cleared RealmReadMessageIdData")
    }

    private fun logClearError(throwable: Throwable) {
        AppLog.logFatal(throwable)
    }

    fun saveReadMessage(roomUniqueId: String, lastMessageId: String) {
        Observable.just(RealmReadMessageIdData(roomUniqueId, lastMessageId))
            .map { saveMessageId(it) }
            .subscribeOn(Schedulers.io())
            .subscribe({ logSaved(roomUniqueId, lastMessageId, it) }, ::logSaveError)
            .addTo(disposables)
    }

    private fun saveMessageId(data: RealmReadMessageIdData): Boolean {
        // Records with an empty room id or message id are skipped without opening a session, and
        // false is passed on.
        if (data.roomUniqueId.isEmpty() || data.lastMessageId.isEmpty()) {
            return false
        }

        val session = realmManager.getBlocking()
        try {
            session.writeBlocking {
                copyToRealm(data, UpdatePolicy.ALL)
            }
        } finally {
            session.close()
        }

        return true
    }

    private fun logSaved(roomUniqueId: String, lastMessageId: String, result: Boolean) {
        AppLog.logVerbose("saved read message id [ %s : %s ]", roomUniqueId, lastMessageId)
    }

    private fun logSaveError(throwable: Throwable) {
        AppLog.logFatal(throwable)
    }
}
