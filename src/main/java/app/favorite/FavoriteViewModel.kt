/*
 * Backs the favorite folder screen by holding LiveData that the view observes and by running
 * use-case calls on the io scheduler, with results delivered on the main thread. reload clears the
 * list and fetches page 1, replacing the state, while loadPage fetches any page and merges it into
 * the current list. An empty result marks the list as synced and triggers a one-off load of
 * recommended items. Events from the app event bus only raise a refresh flag, and only after start
 * has subscribed. Every subscription goes into one CompositeDisposable, which clearDisposables
 * empties.
 */
package app.favorite

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.domain.FavoriteFolderUseCase
import app.order.view.RecommendedItemViewDataList
import app.deeplink.AppEventBus
import app.deeplink.ErrorState
import app.deeplink.Event
import app.deeplink.FavoriteState
import app.deeplink.LinkRouteC
import app.deeplink.LinkRouteD
import app.deeplink.PauseEvent
import app.deeplink.PlainChatEvent
import app.deeplink.ShowEvent
import favorite4.toFavoriteIndex
import app.inquiry.ui.InquiryChoiceViewModel
import app.navigation.AppNavigator
import app.notify.SessionHelper
import app.order.GetFavoriteFolderList
import app.order.view.FavoriteFolderListViewData
import `in`.thebase.base.R
import io.reactivex.functions.Consumer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class FavoriteViewModel(
    navigator: AppNavigator,
    private val favoriteFolderUseCase: FavoriteFolderUseCase,
    private val baseStatusManager: SessionHelper
) : ViewModel() {
    /**
     * Built once per ViewModel; a click on the prompt asks the navigator to show a boolean dialog
     * with a null argument.
     */
    private val loginPrompt = InquiryChoiceViewModel(FavoriteLoginListener(navigator), R.string.fav_login_text_1, R.string.fav_login_text_2)

    /**
     * clear() disposes pending loads and the event-bus subscription but leaves the container
     * usable, so start and later loads still work afterwards.
     */
    private val disposables = CompositeDisposable()

    /**
     * Replaced by reload and onFavoritesLoaded, merged into by onPageLoaded.
     */
    private val _favoriteState = MutableLiveData<FavoriteFolderListViewData>()
    private val _recommendedItems = MutableLiveData<RecommendedItemViewDataList>()
    /**
     * Shared sink for folder-creation, page-load, favorites-load and event-bus failures.
     */
    private val errorState = MutableLiveData<Throwable>()
    private val _hasMore = MutableLiveData<Boolean>()
    private val nameSaved = MutableLiveData<Boolean>()
    private val _offline = MutableLiveData<Boolean>()
    private val _loading = MutableLiveData<Boolean>()
    /**
     * Set only by onEvent; the view lowers it again through resetRefreshRequired.
     */
    private val _refreshRequired = MutableLiveData<Boolean>()
    private val _loaded = MutableLiveData<Boolean>()

    private val _synced = MutableLiveData<Boolean>()

    internal class FavoriteLoginListener(private val navigator: AppNavigator) : InquiryChoiceViewModel.ChoiceClickListener {
        override fun onItemClicked() {
            navigator.showBooleanDialog(null)
        }
    }

    /**
     * Ignores modelClass and always builds a FavoriteViewModel; the cast to T is unchecked.
     */
    class Factory(
        private val navigator: AppNavigator,
        private val favoriteFolderUseCase: FavoriteFolderUseCase,
        private val baseStatusManager: SessionHelper
    ) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return FavoriteViewModel(navigator, favoriteFolderUseCase, baseStatusManager) as T
        }
    }


    //region ### registered folder name ###

    fun createFolder(name: String) {
        // Within this class nameSaved is only ever set to true, and only on success; a failure
        // goes to errorState instead.
        favoriteFolderUseCase.createFolder(name)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                nameSaved.value = true
            }, {
                errorState.value = it
            }).addTo(disposables)
    }

    fun getNameSaved(): MutableLiveData<Boolean> {
        return nameSaved
    }

    internal fun getFavoriteState(): MutableLiveData<FavoriteFolderListViewData> {
        return _favoriteState
    }

    fun getSynced(): MutableLiveData<Boolean> {
        return _synced
    }

    //endregion

    //region ### view models ###

    fun getLoginPrompt(): InquiryChoiceViewModel {
        return loginPrompt
    }

    internal fun getRecommendedItems(): MutableLiveData<RecommendedItemViewDataList> {
        return _recommendedItems
    }

    fun getRefreshRequired(): MutableLiveData<Boolean> {
        return _refreshRequired
    }

    //endregion

    //region ### view states - tracked ###

    fun getOffline(): MutableLiveData<Boolean> {
        return _offline
    }

    fun getLoaded(): MutableLiveData<Boolean> {
        return _loaded
    }

    fun getHasMore(): MutableLiveData<Boolean> {
        return _hasMore
    }

    fun getErrorState(): MutableLiveData<Throwable> {
        return errorState
    }

    fun getLoading(): MutableLiveData<Boolean> {
        return _loading
    }

    //endregion

    //region ### load favorite ###

    private fun fetchPage(
        page: Int,
        onSuccess: Consumer<GetFavoriteFolderList>,
        onError: Consumer<Throwable>
    ) {
        // Nothing is fetched while the user still needs to register; the offline state reports this.
        _offline.value = baseStatusManager.needsRegistration()
        // When registration is needed, _loading is not touched and no callback runs, so the state
        // keeps whatever value it had.
        if (baseStatusManager.needsRegistration()) return
        // Raised before subscribing; lowered by onPageLoaded, onFavoritesLoaded or handleError.
        _loading.value = true
        favoriteFolderUseCase.getRecommendedItems(page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onSuccess, onError)
            .addTo(disposables)
    }

    //endregion

    //region ### load recommended ###

    private fun loadRecommendedItems() {
        // Because of subscribeOn, both map steps run on the io scheduler, including the
        // favorited-status lookup for the item ids.
        favoriteFolderUseCase.getAutoRecommendedItems().map {
            it.recommendedItems
        }.map {
            // The pair holds the items first and their favorited status second.
            Pair(it, favoriteFolderUseCase.getFavoritedStatus(it.map { item -> item.id }))
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // An empty recommendation list leaves the previous value in place.
                if (it.first.isNotEmpty()) _recommendedItems.value =
                    RecommendedItemViewDataList(it.first, it.second)
            }, {
                // Failures here update neither errorState nor _loading.
                ignoreError(it)
            })
            .addTo(disposables)

    }

    private fun ignoreError(it: Throwable?) {
        // failures while loading recommended items are ignored
    }

    //endregion

    //region  ### rx events ###

    private fun subscribeToEvents() {
        AppEventBus.observeEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onEvent(it) },
                { onEventError(it) })
            .let { disposables.add(it) }
    }

    private fun onEvent(event: Event) {
        // Seven event types raise the refresh flag; any other event is dropped.
        if (event is FavoriteState ||
            event is LinkRouteC ||
            event is LinkRouteD ||
            event is PauseEvent ||
            event is ErrorState ||
            event is ShowEvent ||
            event is PlainChatEvent
        ) {
            _refreshRequired.value = true
        }
    }

    private fun onEventError(e: Throwable?) {
        // A null throwable returns before any state changes.
        handleError(e ?: return)
    }

    private fun handleError(it: Throwable) {
        errorState.value = it
        _loading.value = false
    }

    //endregion

    //region ### callbacks for rx ###

    private fun onPageLoaded(
        page: Int,
        it: GetFavoriteFolderList
    ) {
        // For page 2 after a reload, current holds page 1, so the new data is merged into it; if
        // nothing is stored yet, the page becomes the state as is.
        val data = it.toFavoriteIndex()
        if (it.isEmpty) {
            _synced.value = true
            loadRecommendedItems()
        }
        val current = _favoriteState.value
        _favoriteState.value = current?.merge(data) ?: data
        // _hasMore is updated only for page 1; later pages leave it unchanged.
        if (page == 1) _hasMore.value = it.isEmpty
        _loading.value = false
    }

    private fun onPageError(it: Throwable) {
        handleError(it)
    }

    /**
     * Unlike onPageLoaded, this replaces the state outright and also sets _loaded.
     */
    private fun onFavoritesLoaded(it: GetFavoriteFolderList) {
        _favoriteState.value = it.toFavoriteIndex()
        _loaded.value = true
        _hasMore.value = it.isEmpty
        if (it.isEmpty) {
            loadRecommendedItems()
        }
        _loading.value = false
    }

    private fun onFavoritesError(it: Throwable) {
        handleError(it)
    }

    //endregion

    //region ### exposed callbacks for view ###

    fun start() {
        // Each call adds another event-bus subscription, so calling it twice handles each event
        // twice.
        subscribeToEvents()
    }

    fun clearDisposables() {
        disposables.clear()
    }

    fun loadPage(page: Int) {
        fetchPage(page, Consumer { onPageLoaded(page, it) }, Consumer { onPageError(it) })
    }

    fun resetRefreshRequired() {
        _refreshRequired.value = false
    }

    fun reload() {
        // Observers first see an empty list, and that list remains if fetchPage stops because
        // registration is needed.
        _hasMore.value = false
        _favoriteState.value =
            FavoriteFolderListViewData(null, arrayListOf())
        fetchPage(
            1,
            Consumer { onFavoritesLoaded(it) },
            Consumer { onFavoritesError(it) }
        )
    }

    //endregion
}
