/*
 * Keeps a capped browsing history of items in a Realm database and returns it newest first, either
 * as domain items or as list image entries. addItemToHistory turns an item into a storage record
 * and saves it on the IO scheduler. It then sends a PlainEventQ through SharedFlowEvent. Each read
 * opens a realm, sorts by datetime descending, keeps at most 63 rows, maps them and closes the
 * realm. Stored rows are trimmed only when the repository is constructed, so saves can push the
 * count past 63 until then, though reads still return no more than 63.
 */
package app.history

import analytics2.ItemListEvent
import app.deeplink.DateUtils
import app.navigation.AppNavigator
import app.realm.RealmManager
import base.util.eventbus.PlainEventQ
import base.util.eventbus.SharedFlowEvent
import com.google.gson.Gson
import app.couponlist.ImageItem
import history.toItem
import `in`.thebase.base.infra.entity.storage.RealmHistoryItemData
import `in`.thebase.base.models.Item
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.query.Sort
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * gson turns image data into JSON strings on save and is handed on to parse them on read;
 * realmManager supplies a new realm for every operation.
 */
class HistoryItemsRepository(private val gson: Gson, private val realmManager: RealmManager) {

    companion object {}

    /**
     * Runs a blocking write on whichever thread constructs the repository.
     */
    init {
        trimHistory()
    }

    /**
     * Image and image flux are stored as JSON strings. The current time in millis becomes
     * datetime, the only key used to sort for trimming and reading.
     */
    private fun createRealmData(item: Item): RealmHistoryItemData {

        val data = RealmHistoryItemData()
        data.itemId = item.id
        data.itemName = item.name
        data.imageFluxJson = gson.toJson(item.currentImageFlux())
        data.imageJson = gson.toJson(item.currentImage())
        data.datetime = DateUtils.currentMillis()

        return data
    }

    /**
     * With 70 stored rows sorted newest first, drop(63) leaves the 7 oldest, and only those are
     * deleted.
     */
    private fun trimHistory() {
        realmManager.getBlocking().let { realm ->
            try {
                realm.writeBlocking {
                    query(RealmHistoryItemData::class)
                        .sort("datetime", Sort.DESCENDING)
                        .find().let { dataResults ->
                            // Drops the oldest entries once the history grows past 63 items
                            if (dataResults.count() > 63) {
                                dataResults.drop(63).forEach { delete(it) }
                            }
                        }
                }
            } finally {
                // Closing in finally releases the realm even when the write throws.
                realm.close()
            }
        }
    }

    /**
     * Always returns true if the write finishes; a failing write throws instead, which fails the
     * Rx chain. UpdatePolicy.ALL overwrites an existing object with the same primary key instead
     * of failing.
     */
    private fun saveRealmData(data: RealmHistoryItemData): Boolean {
        realmManager.getBlocking().let { realm ->
            try {
                realm.writeBlocking {
                    copyToRealm(data, UpdatePolicy.ALL)
                }
            } finally {
                realm.close()
            }
        }

        return true
    }

    /**
     * The send is launched with the IO dispatcher on a fresh MainScope, so it never runs on the
     * calling thread.
     */
    private fun sendFlowEvent() {
        MainScope().launch(Dispatchers.IO) {
            SharedFlowEvent.send(PlainEventQ())
        }
    }

    /**
     * Mapping finishes before realm.close() in also, so every record field is read while the realm
     * is open.
     */
    fun getHistoryImageItems(navigator: AppNavigator, eventLog: Boolean): List<ImageItem> {

        return realmManager.getBlocking().let { realm ->
            realm.query(RealmHistoryItemData::class)
                .sort("datetime", Sort.DESCENDING)
                .find()
                .take(63)
                .mapIndexed { index, realmHistoryItemData ->
                    val imageItem = ImageItem(gson, navigator, realmHistoryItemData.itemId, realmHistoryItemData.itemName, realmHistoryItemData.imageJson, realmHistoryItemData.imageFluxJson)
                    // index is the position in the newest-first list, so the most recent entry
                    // logs as 0; with eventLog false no listener is set.
                    if (eventLog) imageItem.setListener(ItemListEvent("browsingHistory").putHistoryItem(realmHistoryItemData, index).build())
                    imageItem
                }
                .also { realm.close() }
        }
    }

    fun getHistoryItems(): List<Item> {

        return realmManager.getBlocking().let { realm ->
            realm.query(RealmHistoryItemData::class)
                .sort("datetime", Sort.DESCENDING)
                .find()
                .take(63)
                .map {
                    // Conversion happens here, before the realm closes.
                    it.toItem(gson)
                }
                .also { realm.close() }
        }
    }

    /**
     * Nothing runs until subscribed. The record is built and saved on the io scheduler, and
     * completion is delivered on the main thread. If saving throws, the chain errors and no event
     * is sent.
     */
    fun addItemToHistory(item: Item): Completable {
        return Single.just(item)
            .map(::createRealmData)
            .map(::saveRealmData)
            .flatMapCompletable {
                // The boolean from saveRealmData is discarded here.
                Completable.complete()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                sendFlowEvent()
            }
    }
}
