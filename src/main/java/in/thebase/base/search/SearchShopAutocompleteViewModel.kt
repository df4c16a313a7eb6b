/*
 * Turns a typed keyword into shop autocomplete results. onKeywordChange skips a keyword equal to
 * the last one, records it, runs the repository's coroutine search and publishes the converted
 * shop list on searchResults. A RetrofitException is sent to error instead and leaves the previous
 * results in place, while other exceptions reach the calling coroutine. The mutable LiveData are
 * written only here and exposed read-only, and the nested Factory supplies the repository.
 */
package `in`.thebase.base.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.SearchAutocompleteRepository
import app.search.toShopSummaries
import autocomplete.AutocompleteItem
import `in`.thebase.base.contents_external.retrofit.RetrofitException

class SearchShopAutocompleteViewModel(private val searchAutocompleteRepository: SearchAutocompleteRepository) :
    ViewModel() {

    private val mutableSearchResults = MutableLiveData<List<AutocompleteItem>>()
    /**
     * 検索結果を返す.
     * 表示すべき検索結果などのデータがある場合は null 以外の List が渡される.
     */
    val searchResults: LiveData<List<AutocompleteItem>> = mutableSearchResults

    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableError = MutableLiveData<Throwable>()
    val error: LiveData<Throwable> = mutableError

    /**
     * Starts empty, so a first call with "" returns at once and publishes nothing.
     */
    private var currentKeyword = ""

    /**
     * Assigns LiveData values directly, so it must run on the main thread, and it suspends while
     * the repository searches.
     */
    suspend fun onKeywordChange(keyword: String) {
        // Duplicate guard: typing "ab" and then "ab" again runs only one search.
        if (currentKeyword == keyword) {
            return
        }

        mutableLoading.value = keyword.isEmpty()
        currentKeyword = if (keyword.isEmpty()) {
            ""
        } else {
            keyword
        }

        try {
            // The keyword is recorded before this call, so a failed search for "ab" is not retried
            // for "ab" until the keyword changes.
            val results =
                searchAutocompleteRepository.searchUseCoroutine(currentKeyword)
            mutableSearchResults.value = results.toShopSummaries()
        } catch (e: RetrofitException) {
            mutableError.value = e
        }
    }

    class Factory(private val searchAutocompleteRepository: SearchAutocompleteRepository) :
        ViewModelProvider.Factory {

        /**
         * modelClass is ignored and this view model is always returned, so the cast holds only
         * when this class is requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return SearchShopAutocompleteViewModel(searchAutocompleteRepository) as T
        }
    }
}
