/*
 * Sends a rename request through renameFolder for the folder whose id is fixed at construction,
 * and reports the outcome through public LiveData. The request runs on the io scheduler, is
 * observed on the main thread and is held in disposables until onCleared. On success,
 * successLiveData becomes true, nameLiveData receives the submitted name and a PauseEvent is
 * posted on AppEventBus. On failure, only errorLiveData is set. The nested factory builds the
 * model from the folder id and the use case.
 */
package app.favorite

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.deeplink.AppEventBus
import app.deeplink.PauseEvent
import app.domain.FavoriteFolderUseCase
import `in`.thebase.base.api.ResponseBase2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class CreateFolderViewModel(
    private val folderId: Int,
    private val favoriteFolderUseCase: FavoriteFolderUseCase
) : ViewModel() {

    private val disposables = CompositeDisposable()

    val errorLiveData = MutableLiveData<Throwable>()
    val successLiveData = MutableLiveData<Boolean>()
    val nameLiveData = MutableLiveData<String>()

    fun createFolder(name: String) {
        favoriteFolderUseCase.renameFolder(folderId, name)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onCreateSuccess(name, it) },
                { onCreateError(it) }
            )
            .addTo(disposables)
    }

    private fun onCreateSuccess(name: String, response: ResponseBase2) {
        successLiveData.value = true
        nameLiveData.value = name
        AppEventBus.post(PauseEvent())
    }

    private fun onCreateError(err: Throwable) {
        errorLiveData.value = err
    }

    override fun onCleared() {
        // Disposing cancels an in-flight rename, so neither callback runs after the model is
        // cleared.
        disposables.dispose()
        super.onCleared()
    }

    class CreateFolderViewModelFactory(
        private val folderId: Int,
        private val favoriteFolderUseCase: FavoriteFolderUseCase
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CreateFolderViewModel(folderId, favoriteFolderUseCase) as T
        }
    }
}
