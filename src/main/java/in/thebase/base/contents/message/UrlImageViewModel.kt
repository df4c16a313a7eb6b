/*
 * Deletes an image from a chat message in the background and reports the outcome through two
 * LiveData streams. deleteImage runs the fetcher's delete call on the IO dispatcher, posting Unit
 * on success or the caught exception on failure. The Factory supplies the fetcher, since the view
 * model takes a constructor argument.
 */
package `in`.thebase.base.contents.message

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.chat.MessageImageFetcher
import `in`.thebase.base.contents_external.retrofit.RetrofitException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UrlImageViewModel(private val messagesUseCase: MessageImageFetcher): ViewModel() {

    private val mutableDeleteSuccess = MutableLiveData<Unit>()
    /**
     * Emits Unit each time a delete finishes without a RetrofitException.
     */
    val deleteSuccess: LiveData<Unit> = mutableDeleteSuccess

    private val mutableDeleteError = MutableLiveData<Throwable>()
    val deleteError: LiveData<Throwable> = mutableDeleteError

    fun deleteImage(roomUniqueId: String, messageImageId: String) {
        // Runs on the IO dispatcher and is cancelled with viewModelScope when the view model is
        // cleared.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                messagesUseCase.deleteMessageImage(roomUniqueId, messageImageId)
                // postValue is needed off the main thread. Several posts before the main thread
                // runs deliver only the last value.
                mutableDeleteSuccess.postValue(Unit)
            } catch (exception: RetrofitException) {
                mutableDeleteError.postValue(exception)
            }
        }
    }

    class Factory(private val messagesUseCase: MessageImageFetcher) :
        ViewModelProvider.Factory {
        /**
         * Returns a UrlImageViewModel whatever modelClass asks for, so the unchecked cast holds
         * only when this type is the one requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return UrlImageViewModel(messagesUseCase) as T
        }
    }
}
