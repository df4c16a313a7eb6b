/*
 * Exposes a paged list of stored items, turned into item models, whose pages are read from a Room
 * database and filled by a remote mediator that uses the follow and favorite repositories.
 * Favorite flags in the database are kept in step with events from the app event bus. A selection
 * set replaces every row's flag, and a change map updates only the rows it names. Follow, refresh
 * and reload events become a refresh signal for observers. No event is handled until
 * subscribeEvents runs, and its subscription is held in a container that clearDisposables empties
 * and onCleared disposes.
 */
package app.follow.shops

import `in`.thebase.base.follow.infra.database.TorsaLorItemDatabase

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import androidx.paging.map
import androidx.room.withTransaction

import app.deeplink.AppEventBus
import app.deeplink.FavoriteState
import app.deeplink.RefreshRequested
import app.deeplink.ReloadRequested
import app.deeplink.SelectionState
import app.deeplink.ShopFollowState

import app.torsalor.TorsaLorItemEntity

import favorite.FavoriteItemsAllRepository

import follow.FollowItemsRepository

import io.reactivex.disposables.CompositeDisposable

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

import mapper.toItemModel

import io.reactivex.rxkotlin.addTo

@OptIn(ExperimentalPagingApi::class)
class TorsaLorItemsViewModel(
    private val followItemsRepository: FollowItemsRepository,
    private val favoriteItemsAllRepository: FavoriteItemsAllRepository,
    private val torsaLorItemDatabase: TorsaLorItemDatabase,
) : ViewModel() {

    /**
     * Calling subscribeEvents twice without clearDisposables in between leaves two subscriptions,
     * so each event would be handled twice.
     */
    private val disposables = CompositeDisposable()

    /**
     * Gets the model of an item just favorited in onClickFav. Nothing is posted when an item is
     * unfavorited.
     */
    private val mutableItems = MutableLiveData<ShopItemModel>()
    val items: LiveData<ShopItemModel> = mutableItems

    private val mutableErrors = MutableLiveData<Throwable>()
    private val errors: LiveData<Throwable> = mutableErrors

    /**
     * Each post is a refresh request with no payload. postValue lets it be sent from a background
     * thread.
     */
    private val mutableRefresh = MutableLiveData<Unit>()
    val refreshEvent: LiveData<Unit> = mutableRefresh

    /**
     * This value sets both the page size and the first load, so the first load brings 15 items
     * rather than Paging's default of three pages.
     */
    private val pageSize = 15
    /**
     * The Pager makes a new source after each invalidation and the factory stores it here. The
     * mediator reads this field through a lambda, so it always sees the latest source.
     */
    private var pagingSource: PagingSource<Int, TorsaLorItemEntity>? = null
    /**
     * The wrapper maps each page from entities to models. cachedIn then shares the loaded pages
     * among collectors for as long as viewModelScope lives.
     */
    val pagingData: Flow<PagingData<ShopItemModel>> = FavPagingFlow(
        Pager(
            config = PagingConfig(pageSize = pageSize, initialLoadSize = pageSize),
            pagingSourceFactory = { torsaLorItemDatabase.getItemDao().getPagingSource().also { pagingSource = it } },
            remoteMediator = TorsaLorItemRemoteMediator(
                database = torsaLorItemDatabase,
                followItemsRepository = followItemsRepository,
                favoriteItemsAllRepository = favoriteItemsAllRepository,
                pagingSource = { pagingSource }
            )
        ).flow
    ).cachedIn(viewModelScope)

    /**
     * Applies a map of item id to favorite flag within one transaction. Ids with no stored row are
     * skipped. For example, with {a=true, b=false}, where a is already a favorite and b is too,
     * only b is written.
     */
    private fun changeFav(changes: Map<String, Boolean>) {
        viewModelScope.launch {
            torsaLorItemDatabase.withTransaction {
                val dao = torsaLorItemDatabase.getItemDao()
                val targetItems = dao.getItemsByIds(changes.keys.toList())
                targetItems.forEach { item ->
                    val enabled = item.isFav
                    item.isFav = changes[item.itemId] ?: false
                    // Skips the write when the flag is unchanged.
                    if (item.isFav != enabled) {
                        dao.update(item)
                    }
                }
            }
        }
    }

    /**
     * Treats the set as the full list of favorite ids, so an empty set clears every flag. For
     * example, set {a} with rows a(false) and b(true) writes a as true and b as false.
     */
    private fun refreshFav(enabledItems: Set<String>) {
        viewModelScope.launch {
            torsaLorItemDatabase.withTransaction {
                val dao = torsaLorItemDatabase.getItemDao()
                val targetItems = dao.getAll()
                targetItems.forEach { item ->
                    val enabled = item.isFav
                    item.isFav = enabledItems.contains(item.itemId)
                    if (item.isFav != enabled) {
                        dao.update(item)
                    }
                }
            }
        }
    }

    /**
     * Favoriting sends the request, then reads the stored row and posts its model. The flag on
     * that row is not changed here. Any exception is swallowed, so the caller gets no failure and
     * items gets no post.
     */
    fun onClickFav(itemId: String, doFav: Boolean) {
        viewModelScope.launch {
            try {
                if (doFav) {
                    favoriteItemsAllRepository.fav(itemId)
                    val item = torsaLorItemDatabase.getItemDao().getItemById(itemId)
                    item?.let {
                        mutableItems.postValue(it.toItemModel())
                    }
                } else {
                    favoriteItemsAllRepository.unFav(itemId)
                }
            } catch (e: Exception) {
                // Failed requests are ignored
            }
        }
    }

    /**
     * Removes the subscription but leaves the container usable, unlike dispose in onCleared.
     */
    fun clearDisposables() {
        disposables.clear()
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /**
     * Sends the same refresh signal that the follow, refresh and reload events send.
     */
    fun refresh() {
        mutableRefresh.postValue(Unit)
    }

    fun subscribeEvents() {
        // Only the selection and favorite events change stored rows. Every other event type is
        // ignored.
        AppEventBus.observeEvents()
            .subscribe { event ->
                when (event) {
                    is ShopFollowState -> mutableRefresh.postValue(Unit)
                    is RefreshRequested -> mutableRefresh.postValue(Unit)
                    is ReloadRequested -> mutableRefresh.postValue(Unit)
                    is SelectionState -> {
                        refreshFav(event.set)
                    }
                    is FavoriteState -> {
                        changeFav(event.map)
                    }
                    else -> {}
                }
            }
            .addTo(disposables)
    }

    /**
     * Builds the view model from the three dependencies, whatever class is asked for.
     */
    class ViewModelFactory(
        private val followItemsRepository: FollowItemsRepository,
        private val favoriteItemsAllRepository: FavoriteItemsAllRepository,
        private val torsaLorItemDatabase: TorsaLorItemDatabase,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The cast holds only when modelClass is TorsaLorItemsViewModel or a supertype of
            // it.
            return TorsaLorItemsViewModel(
                followItemsRepository = followItemsRepository,
                favoriteItemsAllRepository = favoriteItemsAllRepository,
                torsaLorItemDatabase = torsaLorItemDatabase
            ) as T
        }
    }

    // Maps every page of stored items to item models
    private class FavPagingFlow(
        private val flow: Flow<PagingData<TorsaLorItemEntity>>,
    ) : Flow<PagingData<ShopItemModel>> {
        /**
         * Each collection collects the wrapped flow once and passes every emission through the
         * mapping collector.
         */
        override suspend fun collect(collector: FlowCollector<PagingData<ShopItemModel>>) {
            flow.collect(
                FavPagingCollector(collector)
            )
        }

        private class FavPagingCollector(
            private val collector: FlowCollector<PagingData<ShopItemModel>>,
        ): FlowCollector<PagingData<TorsaLorItemEntity>> {
            override suspend fun emit(value: PagingData<TorsaLorItemEntity>) {
                // PagingData.map is applied lazily, so each entity is turned into a model when its
                // page loads, not when emit runs.
                val items = value.map { it.toItemModel() }
                collector.emit(items)
            }
        }
    }
}
