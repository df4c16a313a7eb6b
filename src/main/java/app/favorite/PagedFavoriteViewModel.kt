/*
 * Base view model that loads favorite folders page by page from the use case and exposes them as
 * one growing list in pages. refresh sets nextPage back to 1, loads the first page and replaces
 * the list. loadNextPage requests nextPage and appends non-empty results. The page counter is
 * post-incremented when a request is sent, not when it completes, so back-to-back calls request
 * successive pages without waiting. reset cancels pending loads and empties the list, but leaves
 * nextPage unchanged. Subclasses supply the two folder operations.
 */
package app.favorite

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.domain.FavoriteFolderUseCase
import app.order.FavoriteFolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

abstract class PagedFavoriteViewModel(
    protected val favoriteFolderUseCase: FavoriteFolderUseCase
) : ViewModel() {

    /**
     * The next page number to request; after refresh it is 2, because page 1 was just requested.
     */
    private var nextPage = 1

    val pages = MutableLiveData<List<FavoriteFolder>>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val errorLiveData = MutableLiveData<Throwable>()

    val initialLoadedLiveData = MutableLiveData<Boolean>()
    val completedLiveData = MutableLiveData<Boolean>()

    /**
     * Public so subclasses can register their own subscriptions; reset clears it, while onCleared
     * disposes it.
     */
    val disposables = CompositeDisposable()

    private fun loadPage(
        page: Int,
        onSuccess: Consumer<List<FavoriteFolder>>,
        onError: Consumer<Throwable>
    ) {
        favoriteFolderUseCase.getFolders(page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                onSuccess,
                onError
            )
            .addTo(disposables)
    }

    private fun onFirstPageLoaded(items: List<FavoriteFolder>) {
        pages.value = items
        initialLoadedLiveData.value = true
        loadingLiveData.value = true
    }

    private fun onFirstPageError(err: Throwable) {
        errorLiveData.value = err
    }

    fun loadNextPage() {
        // Passes the current value, then increments: after refresh, calls request pages 2, 3, 4 in
        // order.
        loadPage(
            nextPage++,
            { onPageLoaded(it) },
            { onPageError(it) }
        )
    }

    private fun onPageLoaded(items: List<FavoriteFolder>) {
        // An empty page leaves the list untouched, but nextPage has already advanced.
        if (items.isNotEmpty()) {
            // If pages has never been set, the safe call leaves it null and the loaded items are
            // dropped.
            pages.value = pages.value?.plus(items)
        }
    }

    private fun onPageError(err: Throwable) {
        errorLiveData.value = err
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    fun reset() {
        // clear cancels pending loads but keeps the container usable; after dispose, later loads
        // would be disposed as soon as they were added.
        disposables.clear()
        pages.value = emptyList()
        loadingLiveData.value = false
    }

    fun refresh() {
        initialLoadedLiveData.value = false
        // Restarts numbering so the post-increment below requests page 1 and leaves nextPage at 2.
        nextPage = 1
        loadPage(
            nextPage++,
            { onFirstPageLoaded(it) },
            { onFirstPageError(it) }
        )
    }

    abstract fun createFolderWithItems(name : String, itemIds : List<String>)
    abstract fun addItemsToFolder(folderId : Int, itemIds: List<String>)
}
