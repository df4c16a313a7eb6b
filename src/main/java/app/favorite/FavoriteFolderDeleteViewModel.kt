/*
 * Deletes one favorite folder, fixed at construction, through the use case. The request runs on
 * the io scheduler and its result comes back on the main thread. The outcome lands in either
 * deleted or error for the screen to observe, and a success also posts PlainChatEvent on
 * AppEventBus. The pending request is held in disposables and dropped in onCleared.
 */
package app.favorite

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.deeplink.AppEventBus
import app.deeplink.PlainChatEvent
import app.domain.FavoriteFolderUseCase
import `in`.thebase.base.api.ResponseBase2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class FavoriteFolderDeleteViewModel(
    private val folderId: Int,
    private val favoriteFolderUseCase: FavoriteFolderUseCase
) : ViewModel() {

    val error = MutableLiveData<Throwable>()
    val deleted = MutableLiveData<Boolean>()
    private val disposables = CompositeDisposable()

    private fun onDeleteSuccess(t: ResponseBase2) {
        deleted.postValue(true)
        AppEventBus.post(PlainChatEvent())
    }
    private fun onDeleteError(t: Throwable) {
        error.postValue(t)
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /**
     * Each call starts a separate request, and nothing here stops a second delete while one is
     * still pending.
     */
    fun deleteFolder() {
        val d = favoriteFolderUseCase.deleteFolder(folderId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onDeleteSuccess(it) }, { onDeleteError(it) })
        d.addTo(disposables)
    }

    /**
     * Passes the same folderId to every view model it creates, whatever modelClass asks for.
     */
    class DeleteFactory(
        private val folderId: Int,
        private val favoriteFolderUseCase: FavoriteFolderUseCase
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            FavoriteFolderDeleteViewModel(folderId, favoriteFolderUseCase) as T
    }
}
