/*
 * Picks the autocomplete source: a null or empty keyword reads local search history, and any other
 * keyword queries the remote.
 */
package app.repository

import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.awaitSingle
import `in`.thebase.base.models.SearchAutocompleteItem
import io.reactivex.Observable

class SearchAutocompleteRepository(
    private val localSource: SearchHistoryRepository2,
    private val remoteSource: SearchAutocompleteRemote,
) {

    fun searchAutocomplete(keyword: String?): Observable<List<SearchAutocompleteItem>> {
        return if (keyword.isNullOrEmpty()) {
            localSource.searchAutocompleteItems(keyword)
        } else {
            remoteSource.search(keyword)
        }
    }

    /**
     * Subscribes on the io scheduler and suspends until the first emitted list arrives.
     */
    suspend fun searchUseCoroutine(
        keyword: String?
    ): List<SearchAutocompleteItem> {
        return searchAutocomplete(keyword)
            .subscribeOn(Schedulers.io())
            .awaitSingle()
    }
}
