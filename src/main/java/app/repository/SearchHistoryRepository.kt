/*
 * Passes search history saves and deletes straight to the local data source, returning its
 * Completables with threading already applied.
 */
package app.repository

import `in`.thebase.base.models.SearchHistory
import io.reactivex.Completable

class SearchHistoryRepository(private val local: SearchHistoryLocalDataSource) {

    fun saveSearchHistory(viewName:String?, searchHistory: SearchHistory) : Completable {
        return local.saveSearchHistory(viewName, searchHistory)
    }

    fun deleteSearchHistory(viewName:String?, searchHistory: SearchHistory) : Completable {
        return local.deleteSearchHistory(viewName, searchHistory)
    }
}
