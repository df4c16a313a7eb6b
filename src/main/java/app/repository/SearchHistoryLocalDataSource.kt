/*
 * Keeps a capped search history in Realm and exposes saving and deleting as RxJava Completables.
 * Each public call emits the history, does the blocking Realm work on the io scheduler and
 * delivers completion on the Android main thread. Writes run inside writeBlocking transactions,
 * and any exception is logged and swallowed, so the Completable completes even when the write
 * fails.
 */
package app.repository

import app.deeplink.AppLog
import app.realm.RealmManager
import `in`.thebase.base.contents_external.realm.objects.RealmSearchHistory
import `in`.thebase.base.models.SearchHistory
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.UpdatePolicy

class SearchHistoryLocalDataSource(private val realmManager: RealmManager) {

    private fun upsertHistory(history: SearchHistory): Completable {
        // With no realm available, the save is skipped and still reports completion.
        val realm = realmManager.getBlocking() ?: return Completable.complete()
        try {
            realm.writeBlocking { upsertInTransaction(history, this) }
        } catch (e: Exception) {
            AppLog.logError(e)
        } finally {
            realm.close()
        }
        return Completable.complete()
    }

    private fun upsertInTransaction(history: SearchHistory, mutableRealm: MutableRealm) {
        // An entry is identified by keyword, mall category id and shop id together; deleting
        // matches before inserting makes saving the same search replace it instead of adding a
        // duplicate.
        val results = mutableRealm.query(RealmSearchHistory::class,
            "keyword == $0 AND mallCategoryId == $1 AND shopId == $2",
            history.keyword, history.mallCategoryId, history.shopId)

        // まず同じ keyword, categoryId, shopId を持つ既存のレコードを削除する。
        mutableRealm.delete(results)

        // 新しい履歴を insert する
        mutableRealm.copyToRealm(RealmSearchHistory(history.keyword,
            history.mallCategoryId,
            history.mallCategoryName,
            history.mallCategoryDepth,
            history.shopId,
            history.shopName), UpdatePolicy.ALL)

        // Counted after the insert: with MAX_HISTORY_COUNT 10, an eleventh row triggers removal of
        // the row with the smallest updateTime.
        val rawResults = mutableRealm.query(RealmSearchHistory::class).find()

        // 検索記録が最大量を超えないようにする。
        if (rawResults.count() > MAX_HISTORY_COUNT) {
            val searchHistory = rawResults.minByOrNull { it.updateTime }

            // Re-queries by that updateTime and deletes only the first match, so at most one row
            // goes per save.
            val latestSearchHistory =
                mutableRealm.query(RealmSearchHistory::class, "updateTime == $0", searchHistory?.updateTime).first().find()
            latestSearchHistory?.also { mutableRealm.delete(it) }
        }
    }

    private fun deleteInTransaction(history: RealmSearchHistory?, mutableRealm: MutableRealm) {
        // findLatest turns the query result from outside the transaction into its live version in
        // this write, which delete needs; a null history does nothing.
        history?.let { mutableRealm.findLatest(it) }?.also { mutableRealm.delete(it) }
    }

    private fun deleteHistory(history: SearchHistory): Completable {
        val realm = realmManager.getBlocking()
        try {
            val results = realm.query(RealmSearchHistory::class,
                "keyword == $0 AND mallCategoryId == $1 AND shopId == $2",
                history.keyword,
                history.mallCategoryId,
                history.shopId)
            val result = results.first().find()
            realm.writeBlocking { deleteInTransaction(result, this) }
        } catch (e: Exception) {
            AppLog.logError(e)
        } finally {
            realm.close()
        }
        return Completable.complete()
    }

    fun saveSearchHistory(viewName:String?, searchHistory: SearchHistory): Completable {
        // The Realm work runs in flatMapCompletable, so it happens on subscription, on the io
        // scheduler.
        return Observable.just(searchHistory)
            .flatMapCompletable { upsertHistory(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun deleteSearchHistory(viewName:String?, searchHistory: SearchHistory): Completable {
        return Observable.just(searchHistory)
            .flatMapCompletable { deleteHistory(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    companion object {
        /** 保持しておく検索記録の最大件数。 */
        const val MAX_HISTORY_COUNT = 10
    }

}
