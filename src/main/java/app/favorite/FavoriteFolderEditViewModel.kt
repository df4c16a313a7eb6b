/*
 * Creates a favorite folder holding given items, or adds items to an existing folder, through the
 * use case, using the LiveData and disposables it inherits from PagedFavoriteViewModel. Both
 * requests run on the io scheduler and report on the main thread. A success posts true to
 * completedLiveData and a ShowEvent on AppEventBus, and a failure posts the throwable to
 * errorLiveData. The two paths differ only in which use case call they make.
 */
package app.favorite

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.deeplink.AppEventBus
import app.deeplink.ShowEvent
import app.domain.FavoriteFolderUseCase
import `in`.thebase.base.api.ResponseBase2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class FavoriteFolderEditViewModel(
    favoriteFolderUseCase: FavoriteFolderUseCase
) : PagedFavoriteViewModel(favoriteFolderUseCase) {

    private fun onCreateSuccess(t: ResponseBase2) {
        completedLiveData.postValue(true)
        AppEventBus.post(ShowEvent())
    }
    private fun onCreateError(t: Throwable) {
        errorLiveData.postValue(t)
    }
    private fun onAddItemsSuccess(t: ResponseBase2) {
        completedLiveData.postValue(true)
        AppEventBus.post(ShowEvent())
    }
    private fun onAddItemsError(t: Throwable) {
        errorLiveData.postValue(t)
    }
    override fun createFolderWithItems(name: String, itemIds: List<String>) {
        val d = favoriteFolderUseCase.createFolderWithItems(name, itemIds)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onCreateSuccess(it) }, { onCreateError(it) })
        d.addTo(disposables)
    }

    override fun addItemsToFolder(folderId: Int, itemIds: List<String>) {
        val d = favoriteFolderUseCase.addItemsToFolder(folderId, itemIds)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onAddItemsSuccess(it) }, { onAddItemsError(it) })
        d.addTo(disposables)
    }

    /**
     * Builds the view model with only the use case: no folder id is fixed here, so callers pass it
     * to addItemsToFolder.
     */
    class EditFactory(
        private val favoriteFolderUseCase: FavoriteFolderUseCase
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            FavoriteFolderEditViewModel(favoriteFolderUseCase) as T
    }
}
