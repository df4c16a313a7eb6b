package app.search.result

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.SearchRepository
import app.search.RelatedWordRepository
import `in`.thebase.base.model.SearchFiltering
import `in`.thebase.base.model.SearchOperationType
import `in`.thebase.base.models.RelatedWordResult
import `in`.thebase.base.models.SearchResult
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

/**
 * Loads the item search results page by page, the first page together with the words related to
 * the keyword, and hands each page to the screen through onSearchSucceeded. A failed load goes to
 * onFirstPage, a reset of the search to onFilterUpdated.
 */
class SearchResultViewModel(
    private val operationType: SearchOperationType,
    private val searchRepository: SearchRepository,
    private val relatedWordRepository: RelatedWordRepository,
    private val onSearchSucceeded: (Pair<SearchResult, RelatedWordResult?>) -> Unit,
    private val onFirstPage: () -> Unit,
    private val onFilterUpdated: () -> Unit
) : ViewModel() {

    enum class State { LOADING, SUCCESS, NO_DATA, ERROR }

    /** ERROR and NO_DATA show the error and the empty view of the screen. */
    val state = ObservableField(State.LOADING)

    private val mutableFavoritesChanged = MutableLiveData<Int>()

    /** The page last shown; set again when the screen comes back, so its search log goes out again. */
    val favoritesChanged: LiveData<Int> = mutableFavoritesChanged

    private val disposables = CompositeDisposable()

    fun start() {
        state.set(State.LOADING)
    }

    fun loadItems(page: Int, searchFiltering: SearchFiltering) {
        Observable.zip(
            searchRepository.searchItems(operationType, searchFiltering, page),
            relatedWordRepository.relatedWordsFor(page, searchFiltering.keyword),
            BiFunction { result: SearchResult, related: List<RelatedWordResult> -> Pair(result, related.firstOrNull()) }
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onLoaded(page, it) }, { onFailed(page) })
            .addTo(disposables)
    }

    private fun onLoaded(page: Int, result: Pair<SearchResult, RelatedWordResult?>) {
        if (page == 0) {
            state.set(if (result.first.items.isEmpty()) State.NO_DATA else State.SUCCESS)
        }
        onSearchSucceeded(result)
        mutableFavoritesChanged.value = page
    }

    private fun onFailed(page: Int) {
        if (page == 0) {
            state.set(State.ERROR)
        }
        onFirstPage()
    }

    /** Drops the loads still running, for a search with other conditions. */
    fun reset() {
        disposables.clear()
        state.set(State.LOADING)
        onFilterUpdated()
    }

    fun onScreenResumed() {
        mutableFavoritesChanged.value?.let { mutableFavoritesChanged.value = it }
    }

    fun dispose() {
        disposables.clear()
    }

    override fun onCleared() {
        disposables.dispose()
    }

    class Factory(
        private val operationType: SearchOperationType,
        private val searchRepository: SearchRepository,
        private val relatedWordRepository: RelatedWordRepository,
        private val onSearchSucceeded: (Pair<SearchResult, RelatedWordResult?>) -> Unit,
        private val onFirstPage: () -> Unit,
        private val onFilterUpdated: () -> Unit
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return SearchResultViewModel(
                operationType, searchRepository, relatedWordRepository,
                onSearchSucceeded, onFirstPage, onFilterUpdated
            ) as T
        }
    }
}

/**
 * The words related to the keyword, asked for with the first page of a keyword search only: one
 * result, or none when there is no keyword, for later pages, or when they can't be had.
 */
internal fun RelatedWordRepository.relatedWordsFor(page: Int, keyword: String?): Observable<List<RelatedWordResult>> {
    if (page != 0 || keyword.isNullOrEmpty()) {
        return Observable.just(emptyList())
    }
    return getRelatedWords(keyword)
        .map { listOf(RelatedWordResult(it.hitsCount, it.relatedWords)) }
        .onErrorReturnItem(emptyList())
        .toObservable()
}
