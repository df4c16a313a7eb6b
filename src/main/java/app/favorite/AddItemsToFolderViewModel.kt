/*
 * Subclass of the paged folder list model that, for one source folder fixed at construction,
 * either copies selected items into a newly named folder or moves them into an existing folder.
 * Both requests run on the io scheduler, deliver results on the main thread and are added to the
 * inherited disposables, so clearing the model cancels them. On success, completedLiveData is set
 * to true and an ErrorState event is posted on AppEventBus. On failure, only errorLiveData is set.
 * The nested factory passes the use case and the source folder id into the constructor.
 */
package app.favorite

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.deeplink.AppEventBus
import app.deeplink.ErrorState
import app.domain.FavoriteFolderUseCase
import `in`.thebase.base.api.ResponseBase2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class AddItemsToFolderViewModel(
    favoriteFolderUseCase: FavoriteFolderUseCase,
    private val favoriteFolderId : Int,
) : PagedFavoriteViewModel(
    favoriteFolderUseCase
) {

    override fun createFolderWithItems(name: String, itemIds: List<String>) {
        // The source is always favoriteFolderId; only the new folder's name and the item ids come
        // from the caller.
        favoriteFolderUseCase.copyItemsToFolder(
            fromFolderId = favoriteFolderId,
            name = name,
            itemIds = itemIds
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onAddItemsSuccess(it) },
                { onAddItemsError(it) }
            )
            .addTo(disposables)
    }

    private fun onAddItemsSuccess(response: ResponseBase2) {
        completedLiveData.value = true
        AppEventBus.post(ErrorState())
    }

    private fun onAddItemsError(throwable: Throwable) {
        errorLiveData.value = throwable
    }

    override fun addItemsToFolder(folderId : Int, itemIds: List<String>) {
        // Moves from the folder fixed at construction to the folder given by the caller.
        favoriteFolderUseCase.moveItemsToFolder(
            fromFolderId = favoriteFolderId,
            toFolderId = folderId,
            itemIds = itemIds
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onMoveItemsSuccess(it) },
                { onMoveItemsError(it) }
            )
            .addTo(disposables)
    }

    private fun onMoveItemsSuccess(response: ResponseBase2) {
        completedLiveData.value = true
        AppEventBus.post(ErrorState())
    }

    private fun onMoveItemsError(throwable: Throwable) {
        errorLiveData.value = throwable
    }

    override fun onCleared() {
        // super.onCleared disposes the same CompositeDisposable again; a second dispose has no
        // effect.
        disposables.dispose()
        super.onCleared()
    }

    class AddItemsToFolderViewModelFactory(
        private val favoriteFolderUseCase: FavoriteFolderUseCase,
        private val favoriteFolderId : Int
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored, so this factory always builds this model, whatever class is
            // requested.
            return AddItemsToFolderViewModel(favoriteFolderUseCase, favoriteFolderId) as T
        }
    }
}
