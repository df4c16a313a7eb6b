/*
 * Backs a screen listing the items of one favorite folder. It loads pages through the use case,
 * wraps each Item as a FavoriteButton, and exposes the list, name, loading, emptiness and error
 * state as LiveData. refresh replaces the list with page 1, and loadPage appends later pages onto
 * it. Adding or removing an item flips its button at once and flips it back if the request fails.
 * startObserving subscribes to AppEventBus, and dispose releases every subscription and request;
 * callers have to call it themselves, since onCleared is not overridden.
 */
package app.favorite

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.deeplink.AppEventBus
import app.deeplink.ErrorState
import app.deeplink.Event
import app.deeplink.LinkRouteC
import app.deeplink.LinkRouteD
import app.deeplink.PauseEvent
import app.deeplink.ShowEvent
import app.domain.FavoriteFolderUseCase
import app.couponlist.FavoriteButton
import app.couponlist.FavoriteButtonViewModel
import `in`.thebase.base.api.ResponseBase2
import `in`.thebase.base.infra.entity.api.GetFavoriteFolderItemsResponse
import `in`.thebase.base.models.Item
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import app.navigation.AppNavigator
import app.notify.ItemFlagStore
import app.notify.SessionHelper

class FavoriteFolderItemsViewModel(
    private val favoriteFolderId: Int,
    private val favoriteFolderUseCase: FavoriteFolderUseCase,
    private val navigator: AppNavigator,
    private val baseStatusManager: SessionHelper,
    private val favManager: ItemFlagStore,
    private val favListener: FavoriteButtonViewModel.FavoriteActionListener
) : ViewModel() {

    /**
     * Holds page requests, add and remove requests and the event-bus subscription. Once dispose
     * has run, anything added later is disposed as soon as it is added.
     */
    private val disposables = CompositeDisposable()
    val items = MutableLiveData<MutableList<FavoriteButton>>()
    val folderName = MutableLiveData<String>()
    val error = MutableLiveData<Throwable>()
    val empty = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()
    val itemsChanged = MutableLiveData<Boolean>()
    val noItems = MutableLiveData<Boolean>()
    val selectionEmpty = MutableLiveData<Boolean>()
    val selectedIds = MutableLiveData<List<String>>()
    val loaded = MutableLiveData<Boolean>()
    /**
     * Starts at 0 and is set back to 0 by endSelectMode.
     */
    val itemCount = MutableLiveData<Int>().apply { value = 0 }
    val selectMode = MutableLiveData<Boolean>()

    /**
     * Shared by loadPage and refresh, which differ only in their callbacks: refresh replaces the
     * list and loadPage appends to it.
     */
    private fun loadItems(page: Int, onSuccess: Consumer<GetFavoriteFolderItemsResponse>, onError: Consumer<Throwable>) {
        val d = favoriteFolderUseCase.getFolderItems(favoriteFolderId, page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onSuccess, onError)
        d.addTo(disposables)
    }

    private fun subscribeEvents() {
        // Each call adds a separate subscription, so calling startObserving twice makes every
        // matching event post itemsChanged twice.
        disposables.add(AppEventBus.observeEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onEvent(it) }, this::onEventError)
        )
    }

    private fun onEvent(event: Event) {
        // Only these four event types mark the list as changed; any other event is ignored.
        when (event) {
            is LinkRouteC, is LinkRouteD, is ErrorState, is PauseEvent -> itemsChanged.postValue(true)
        }
    }

    private fun onEventError(e: Throwable?) {
        // An error here also ends the bus subscription, so no further events arrive until
        // startObserving is called again.
        e?.let { showError(it) }
    }

    private fun onRemoveSuccess(t: ResponseBase2) {
        AppEventBus.post(ShowEvent())
    }

    private fun restoreItemSelected(itemId: String, t: Throwable) {
        // Runs when a remove fails and puts the button back to favorited. With duplicate ids, only
        // the last matching button is touched.
        items.value?.lastOrNull { it.id == itemId }?.setFavorited(true)
    }

    private fun onAddSuccess(t: ResponseBase2) {
        AppEventBus.post(ShowEvent())
    }

    private fun restoreItemUnselected(itemId: String, t: Throwable) {
        items.value?.lastOrNull { it.id == itemId }?.setFavorited(false)
    }

    private fun showError(throwable: Throwable) {
        error.postValue(throwable)
        loading.postValue(false)
    }

    // 分页加载成功
    private fun onItemsLoaded(data: GetFavoriteFolderItemsResponse, page: Int) {
        val existing = items.value ?: mutableListOf()
        // noItems reflects only this page. empty reflects the whole list, so an empty page 3 after
        // 40 items gives noItems true and empty false. A later page landing on a list a reload has
        // just emptied tells nothing of the folder: the reload's page 1 posts empty.
        if (data.items.isEmpty()) noItems.postValue(true)
        // Converted with the select mode current at this moment, so the new buttons match it.
        existing.addAll(data.items.toItemViewModels())
        // Set at once (pages arrive on the main thread): a page posted later would land over a reload's first page.
        items.value = existing
        folderName.postValue(data.name)
        if (page == 1 || existing.isNotEmpty()) empty.postValue(existing.isEmpty())
        loading.postValue(false)
    }

    private fun onItemsLoadError(t: Throwable) {
        showError(t)
    }

    // 首次加载
    private fun onFirstPageLoaded(data: GetFavoriteFolderItemsResponse) {
        // Replaces the list rather than appending to it, so buttons that an older page added to
        // the list made by refresh are dropped if they arrived first.
        items.value = data.items.toItemViewModels()
        folderName.postValue(data.name)
        // Only the first page sets loaded; appended pages never do.
        loaded.postValue(true)
        empty.postValue(data.items.isEmpty())
        loading.postValue(false)
    }

    private fun onFirstPageLoadError(t: Throwable) {
        showError(t)
    }

    // item转favoritebutton
    private fun List<Item>.toItemViewModels(): MutableList<FavoriteButton> =
        (FavoriteButton.createList(navigator, baseStatusManager, favManager, favListener, this, true, selectMode.value ?: false)).toMutableList()

    fun setItemCount(count: Int) {
        itemCount.postValue(count)
    }

    // 先更新UI，请求失败时恢复
    fun removeItem(itemId: String) {
        val itemIds = listOf(itemId)
        // Flips the button before the request so the screen responds at once; restoreItemSelected
        // turns it back if the request fails.
        items.value?.lastOrNull { it.id == itemId }?.setFavorited(false)
        val d = favoriteFolderUseCase.removeItemsFromFolder(favoriteFolderId, itemIds)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onRemoveSuccess(it) }, { t -> restoreItemSelected(itemId, t) })
        d.addTo(disposables)
    }

    // 先更新UI，请求失败时恢复
    fun addItem(itemId: String) {
        val itemIds = listOf(itemId)
        items.value?.lastOrNull { it.id == itemId }?.setFavorited(true)
        val d = favoriteFolderUseCase.addItemsToFolder(favoriteFolderId, itemIds)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onAddSuccess(it) }, { t -> restoreItemUnselected(itemId, t) })
        d.addTo(disposables)
    }

    fun updateSelection(favButtons: List<FavoriteButton>) {
        // Buttons with a null id are dropped even when selected. Example: three selected buttons,
        // one of them without an id, post a two-element list.
        val selected = favButtons.filter { it.isSelected }.mapNotNull { it.id }
        if (selected.isEmpty()) {
            // selectedIds keeps its previous value in this case, and selectionEmpty is never set
            // back to false here.
            selectionEmpty.postValue(true)
            return
        }
        selectedIds.postValue(selected)
    }

    fun startObserving() {
        subscribeEvents()
    }

    fun dispose() {
        disposables.dispose()
    }

    fun loadPage(page: Int) {
        // page is captured so that onItemsLoaded can tell a first page from a later one when it
        // decides whether to post empty.
        loadItems(page, { onItemsLoaded(it, page) }, { onItemsLoadError(it) })
    }

    fun refresh() {
        // A new list: a page still arriving from before the reload joins it, not the old one.
        items.value = mutableListOf()
        loadItems(1, { onFirstPageLoaded(it) }, { onFirstPageLoadError(it) })
    }

    fun startSelectMode() {
        selectMode.postValue(true)
    }

    fun endSelectMode() {
        // Leaving select mode also resets the selected count to 0.
        selectMode.postValue(false)
        itemCount.postValue(0)
    }

    class ItemsFactory(
        private val favoriteFolderId: Int,
        private val favoriteFolderUseCase: FavoriteFolderUseCase,
        private val navigator: AppNavigator,
        private val baseStatusManager: SessionHelper,
        private val favManager: ItemFlagStore,
        private val favListener: FavoriteButtonViewModel.FavoriteActionListener
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            FavoriteFolderItemsViewModel(favoriteFolderId, favoriteFolderUseCase, navigator, baseStatusManager, favManager, favListener) as T
    }
}
