package search.result

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.SearchRepository
import app.search.RelatedWordRepository
import app.search.result.relatedWordsFor
import `in`.thebase.base.model.SearchFiltering
import `in`.thebase.base.models.RelatedWordResult
import `in`.thebase.base.models.SearchResultShops
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

/**
 * Loads the shop search results page by page, the first page together with the words related to
 * the keyword, and hands each page to the screen through onSuccess; a failed load goes to onError,
 * a reset of the search to onReset.
 */
class SearchResult2(
    private val repository: RelatedWordRepository,
    private val searchRepository: SearchRepository,
    private val onSuccess: (Pair<SearchResultShops, RelatedWordResult?>) -> Unit,
    private val onError: () -> Unit,
    private val onReset: () -> Unit
) : ViewModel() {

    enum class State { LOADING, SUCCESS, NO_DATA, ERROR }

    /** ERROR and NO_DATA show the error and the empty view of the screen. */
    val state = ObservableField(State.LOADING)

    private val mutablePages = MutableLiveData<Int>()

    /** The page last shown; set again when the screen comes back, so its search log goes out again. */
    val pages: LiveData<Int> = mutablePages

    private val disposables = CompositeDisposable()

    fun loadPage(page: Int, searchFiltering: SearchFiltering) {
        Observable.zip(
            searchRepository.searchShops(searchFiltering, page),
            repository.relatedWordsFor(page, searchFiltering.keyword),
            BiFunction { result: SearchResultShops, related: List<RelatedWordResult> -> Pair(result, related.firstOrNull()) }
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onLoaded(page, it) }, { onFailed(page) })
            .addTo(disposables)
    }

    private fun onLoaded(page: Int, result: Pair<SearchResultShops, RelatedWordResult?>) {
        if (page == 0) {
            state.set(if (result.first.shops.isEmpty()) State.NO_DATA else State.SUCCESS)
        }
        onSuccess(result)
        mutablePages.value = page
    }

    private fun onFailed(page: Int) {
        if (page == 0) {
            state.set(State.ERROR)
        }
        onError()
    }

    /** Drops the loads still running, for a search with other conditions. */
    fun reset() {
        disposables.clear()
        state.set(State.LOADING)
        onReset()
    }

    fun resume() {
        mutablePages.value?.let { mutablePages.value = it }
    }

    fun clear() {
        disposables.clear()
    }

    override fun onCleared() {
        disposables.dispose()
    }

    class ViewModelFactory(
        private val repository: RelatedWordRepository,
        private val searchRepository: SearchRepository,
        private val onSuccess: (Pair<SearchResultShops, RelatedWordResult?>) -> Unit,
        private val onError: () -> Unit,
        private val onReset: () -> Unit
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return SearchResult2(repository, searchRepository, onSuccess, onError, onReset) as T
        }
    }
}
