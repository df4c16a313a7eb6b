/*
 * Loads the user's chat rooms page by page, accumulating both the raw rooms and their
 * MessageRoomItem wrappers. Each loadMessages call requests the next page on a background thread
 * and handles the reply on the main thread, appending it and passing only that page's items to the
 * success callback. An empty page or any error sets endReached, which blocks further loads until
 * clearAll. emptyState is 0 by default, 1 when the very first page is empty, and 2 after refresh.
 */
package app.chat.message

import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import app.deeplink.AppLog
import `in`.thebase.base.api.ApiErrorHandler
import `in`.thebase.base.api.BaseClient
import `in`.thebase.base.api.responses.message.UserRoomsResponse
import `in`.thebase.base.models.message.UserRoom
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class UserRoomListViewModel : ViewModel() {
    companion object

    /**
     * requestPage is bumped before each request, while loadedPage is the page the server reported.
     * resetPage cancels in-flight work and rolls requestPage back, so after loading page 2 with
     * page 3 pending, the next load asks for page 3 again.
     */
    private var requestPage: Int = 0
    private var loadedPage: Int = 0
    private var keyword: String? = null
    private var endReached = false
    private val userRooms = mutableListOf<UserRoom>()
    private val roomItems = mutableListOf<MessageRoomItem>()
    private val disposables = CompositeDisposable()
    /**
     * Dedicated thread for requests, shut down in onCleared.
     */
    private val scheduler: Scheduler = Schedulers.newThread()
    private val emptyState = ObservableInt(0)

    override fun onCleared() {
        disposables.clear()
        scheduler.shutdown()
        super.onCleared()
    }

    fun resetPage() {
        synchronized(this) {
            disposables.clear()
            requestPage = loadedPage
        }
    }

    fun loadMessages(baseClient: BaseClient,
                     successListener: ((List<MessageRoomItem>) -> Unit),
                     stopLoadingListener: () -> Unit,
                     apiErrorHandler: ApiErrorHandler, isRefresh: Boolean) {
        // A refresh starts over from page 1.
        if (isRefresh) clearAll()
        if (endReached) return
        // Pre-increment, so the first call after clearAll requests page 1.
        baseClient.getMessagesUserRooms(++requestPage)
            .subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                onRoomsLoaded(stopLoadingListener, successListener, response) }) { throwable ->
                onLoadError(apiErrorHandler, stopLoadingListener, throwable)
            }.addTo(disposables)
    }

    fun getItems(): List<MessageRoomItem> = roomItems

    fun getEmptyState(): ObservableInt = emptyState

    fun getUserRooms(): List<UserRoom> = userRooms

    fun refresh() {
        clearAll()
        // Set after clearAll, which has just reset the value to 0.
        emptyState.set(2)
    }

    fun clearAll() {
        synchronized(this) {
            disposables.clear()
            userRooms.clear()
            roomItems.clear()
            requestPage = 0
            loadedPage = 0
            emptyState.set(0)
            endReached = false
        }
    }

    fun setKeyword(keyword: String?) {
        this.keyword = keyword
    }

    private fun onLoadError(handler: ApiErrorHandler, stopLoading: () -> Unit,
                                    e: Throwable) {
        AppLog.logFatal(e)
        handler.handleError(e)
        // Any error ends paging until clearAll or refresh.
        endReached = true
        stopLoading()
    }

    private fun onRoomsLoaded(stopLoading: () -> Unit, success: (List<MessageRoomItem>)
    -> Unit, response: UserRoomsResponse) {
        AppLog.logVerbose(response.toString())
        response.userRooms.let { rooms ->
            val items = mutableListOf<MessageRoomItem>()
            // Even an empty page still reaches the success callback, with an empty list.
            if (rooms.isEmpty()) {
                endReached = true
                stopLoading()
                // Shows the empty state only when earlier pages also produced no rooms.
                if (userRooms.isEmpty()) {
                    emptyState.set(1)
                }
            } else {
                userRooms.addAll(rooms)
                rooms.forEach { room ->
                    items.add(MessageRoomItem(room))
                }
                roomItems.addAll(items)
            }
            // Taken from the response, which resetPage later uses as the point to resume from.
            loadedPage = response.page
            success(items)
        }
    }

}
