/*
 * Drives the home screen: it loads history, favorites, the home feed and emergency information
 * through the injected repositories and exposes the results as state flows for the UI. getAll
 * builds one HomeViewData and publishes it as UiState.Success. Most later updates, such as
 * favorite toggles, follow changes and history or favorites refreshes, read the current Success
 * value, copy it with changed fields and emit it back, and do nothing while the state is Loading
 * or Failure. Events from SharedFlowEvent arrive in onEvent, which routes them to those updates or
 * to a full reload. A paging flow lists favorite folders, and two more flows carry the folder
 * picker target and a folder-created flag that the UI resets through the matching cancel and clear
 * calls.
 */
package app.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import androidx.paging.cachedIn
import app.api.TorsaLorRepository
import app.deeplink.AppLog
import app.domain.HistoryItemsUseCase
import emergency.EmergencyRepository
import favorite.FavoriteItemsAllRepository
import favorite2.FavoriteItemsRepository
import app.home2.EmergencyViewData
import app.home2.HomeViewData
import app.mapping.isLargeList
import app.mapping.toDuplicateItem
import app.mapping.toEmergencyInfo
import app.mapping.toFeature
import app.mapping.toImageGridList
import app.mapping.toItemGridList
import app.mapping.toItemSummary
import app.mapping.toRecommendedGroup
import app.mapping.toRecommendedItem
import app.mapping.toRecommendedShop
import model.FavCardItemData
import app.favoritefolder.model.FavoriteFolder
import app.favoritefolder.model.FavoriteFolderTargetItem
import app.navigation.AppNavigator
import app.notify.NavigationHelper
import app.notify.SessionHelper
import base.util.eventbus.ContentsReloadEvent
import base.util.eventbus.DataReloadEvent
import base.util.eventbus.Event
import base.util.eventbus.FavoriteItemsChangedEvent
import base.util.eventbus.TorsaLorEvent
import base.util.eventbus.HomeReloadEvent
import base.util.eventbus.ItemHistoryChangedEvent
import base.util.eventbus.ScrollToTopEvent
import base.util.eventbus.SharedFlowEvent
import base.util.eventbus.StatusMapEvent
import `in`.thebase.base.infra.repository.FavoriteFolderRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Holds all screen state in MutableStateFlows on viewModelScope; every mutation launches a
 * coroutine on that scope, so pending work stops when the ViewModel is cleared.
 */
class HomeViewModel constructor(
    private val itemHistoryUseCase: HistoryItemsUseCase,
    private val favoriteItemsRepository: FavoriteItemsRepository,
    private val favoriteFolderRepository: FavoriteFolderRepository,
    private val homeRepository: HomeRepository,
    private val followShopsAllRepository: TorsaLorRepository,
    private val favoriteItemsAllRepository: FavoriteItemsAllRepository,
    private val emergencyRepository: EmergencyRepository,
    private val statusManager: SessionHelper,
    private val navigator: AppNavigator,
) : ViewModel() {

    /**
     * Starts as Loading; only getAll moves it to Success, and every partial update that finds a
     * non-Success value returns without emitting.
     */
    private val _uiState = MutableStateFlow<UiState>(UiState.Loading)
    /**
     * Each public flow wraps its private MutableStateFlow with stateIn; sharing stops 5 seconds
     * after the last collector leaves, and because the upstream is a StateFlow, a returning
     * collector still gets the current value.
     */
    val uiStateFlow: StateFlow<UiState> = _uiState.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = _uiState.value
    )

    /**
     * Null means there is no emergency data to show, either because the response carried none or
     * because the fetch failed.
     */
    private val _emergencyState = MutableStateFlow<EmergencyViewData?>(null)
    val emergencyStateFlow: StateFlow<EmergencyViewData?> = _emergencyState.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = _emergencyState.value
    )

    /**
     * Holds the result of statusManager.needsRegistration(), read once in init; it stays false
     * until that coroutine emits.
     */
    private val _statusState = MutableStateFlow<Boolean>(false)
    val statusFlow: StateFlow<Boolean> = _statusState.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = _statusState.value
    )

    /**
     * Set to true by ScrollToTopEvent and back to false by onScrolled; StateFlow drops equal
     * values, so a second ScrollToTopEvent before onScrolled reaches no collector.
     */
    private val _scrollState = MutableStateFlow<Boolean>(false)
    val scrollFlow: StateFlow<Boolean> = _scrollState.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = _scrollState.value
    )

    /**
     * Carries the clicked item with its new flag after a successful favorite call, or null after a
     * failed one.
     */
    private val _favoriteItemState: MutableStateFlow<FavCardItemData?> = MutableStateFlow(null)
    val favoriteTargetFlow: StateFlow<FavCardItemData?> = _favoriteItemState.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = _favoriteItemState.value
    )

    /**
     * Pages of favorite folders, 10 per request, with a fresh FavoriteFolderPagingSource after
     * each invalidation; cachedIn keeps loaded pages across collectors for the life of
     * viewModelScope.
     */
    val favoriteFolderPages: Flow<PagingData<FavoriteFolder>> =
        Pager(
            config = PagingConfig(
                pageSize = 10,
                initialLoadSize = 10
            ),
            pagingSourceFactory = {
                FavoriteFolderPagingSource(
                    favoriteFolderRepository
                )
            }
        ).flow
            .cachedIn(viewModelScope)


    /**
     * Item the folder picker is acting on; setFavoriteFolderTargetItem sets it and
     * cancelFavoriteFolderTargetItem clears it to null.
     */
    private val _favoriteFolderTargetState: MutableStateFlow<FavoriteFolderTargetItem?> =
        MutableStateFlow(null)
    val favoriteFolderTargetStateFlow: StateFlow<FavoriteFolderTargetItem?> =
        _favoriteFolderTargetState.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = _favoriteFolderTargetState.value
        )

    /**
     * True after a folder create or add succeeds, and it stays true until
     * clearFavoriteFolderSuccess runs; a second success before that emits an equal value that
     * collectors do not see again.
     */
    private val _favoriteFolderCreatedState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val folderCreatedFlow: StateFlow<Boolean> = _favoriteFolderCreatedState.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = _favoriteFolderCreatedState.value
    )


    /**
     * Set by markReload and read by reloadIfNeeded; no code in this class sets it back to false.
     */
    private var needReload = false

    init {
        // Runs in its own coroutine, so construction does not wait for the registration check.
        viewModelScope.launch {
            _statusState.emit(
                statusManager.needsRegistration()
            )
        }
        // Subscribes before the first fetch, so reload and change events reach onEvent from the
        // start.
        SharedFlowEvent.subscribe(viewModelScope,::onEvent)
        getAll()
        // Loads emergency information in a separate coroutine, so its result does not depend on
        // whether getAll succeeds.
        getEmergency()
    }

    /**
     * Calls history, favorites and the home feed one after another in one coroutine. A throw from
     * any of them drops the whole result and emits Failure, so this path never shows a partial
     * HomeViewData.
     */
    private fun getAll() {
        viewModelScope.launch {
            try {
                // ITEM_HISTORIES_SIZE is 3, the same count as the favorites requested next.
                val itemHistories = itemHistoryUseCase.getHistoryItems(ITEM_HISTORIES_SIZE)
                val favoriteItems = favoriteItemsRepository.fetchFavoriteItemsSuspend(
                    page = 0,
                    maxItems = 3
                )
                val response = homeRepository.getHomeAll()

                // Reads follow and favorite flags from the all-items repositories while the data
                // is built. A null section in the response stays null in HomeViewData.
                val recommendedShops = response.recommendedShops?.map {
                    it.toRecommendedShop(isFollowingShop(it.id))
                }

                val viewDataModel = HomeViewData(

                    itemHistory = itemHistories.toItemGridList(),
                    features = response.features?.map { it.toFeature() },
                    favoriteItems = favoriteItems.items.toImageGridList(),
                    recommendedItemGroups = response.recommendedItemGroups?.map {
                        // Builds two lists for each group from the same recommendedItems: the
                        // display items with favorite flags, and their toDuplicateItem forms.
                        it.toRecommendedGroup(
                            it.recommendedItems.map {
                                it.toRecommendedItem(isFavoriteItem(it.id.toString()))
                            },
                            it.recommendedItems.map {
                                it.toDuplicateItem()
                            }
                        )
                    },
                    recommendedShops = recommendedShops,
                    recommendedItems = response.recommendedItems?.map {
                        it.toRecommendedItem(
                            isFavoriteItem(it.id.toString())
                        )
                    },
                    isShowRecommendedShopLoadMore = recommendedShops.isLargeList()
                )
                // refreshing is false here, which ends a pull-to-refresh started by onRefresh.
                _uiState.emit(
                    UiState.Success(
                        refreshing = false,
                        viewData = viewDataModel
                    )
                )
            } catch (throwable: Throwable) {
                AppLog.logError(throwable)
                _uiState.emit(value = UiState.Failure)
            }
        }
    }

    private fun getEmergency() {
        viewModelScope.launch {
            try {
                // A missing emergencyInformationResponse maps to null through the safe call, the
                // same as a failure.
                val emergency = emergencyRepository.getEmergencyInformation()
                _emergencyState.emit(
                    emergency.emergencyInformationResponse?.toEmergencyInfo()
                )
            } catch (throwable: Throwable) {
                AppLog.logError(throwable)

                // Clears the data on failure, so a notice from an earlier fetch is not kept.
                _emergencyState.emit(null)
            }
        }
    }

    /**
     * Refetches only the three-item favorites section, and only while the screen is in Success.
     */
    private fun getFavoriteItem() {
        viewModelScope.launch {
            try {
                if (_uiState.value !is UiState.Success) {
                    return@launch
                }
                val data = favoriteItemsRepository.fetchFavoriteItemsSuspend(
                    page = 0,
                    maxItems = 3
                )

                // Re-reads the state after the suspending call, because another coroutine may have
                // replaced it in the meantime.
                val oldData = _uiState.value as? UiState.Success ?: return@launch

                _uiState.emit(
                    value = oldData.copy(
                        viewData = oldData.viewData.copy(
                            favoriteItems = data.items.toImageGridList()
                        )
                    )
                )
            } catch (throwable: Throwable) {
                AppLog.logError(throwable)
                // Even though only one section is refetched, a failure here replaces the whole
                // screen with Failure.
                _uiState.emit(value = UiState.Failure)
            }
        }
    }

    private fun getItemHistories() {
        viewModelScope.launch {
            try {
                // Captures the Success value before getHistoryItems suspends, and builds the
                // emitted copy from that captured value.
                val oldData = _uiState.value as? UiState.Success ?: return@launch

                _uiState.emit(
                    value = oldData.copy(
                        viewData = oldData.viewData.copy(
                            itemHistory = itemHistoryUseCase.getHistoryItems(ITEM_HISTORIES_SIZE)
                                .toItemGridList()
                        )

                    )
                )

            } catch (throwable: Throwable) {
                AppLog.logError(throwable)
                _uiState.emit(value = UiState.Failure)
            }
        }
    }

    /**
     * Both lookups take string ids; callers convert the Long entry ids with toString.
     */
    private fun isFavoriteItem(itemId: String): Boolean {
        return favoriteItemsAllRepository.isFavorite(itemId)
    }

    private fun isFollowingShop(shopId: String): Boolean {
        return followShopsAllRepository.isFollowing(shopId)
    }

    /**
     * Calls TorsaLorRepository.unfollow directly. Only onError changes state, putting the shown
     * shop back to following; onStart and onComplete do nothing.
     */
    private fun unfollowShop(shopId: String) {
        TorsaLorRepository.unfollow(
            shopId,
            object : NavigationHelper.NavigationCallback {
                override fun onStart() {}
                override fun onComplete() {}
                override fun onError(th: Throwable) {
                    AppLog.logError(RuntimeException(th))

                    updateFollowState(shopId, true)
                }
            }
        )
    }

    /**
     * An empty map returns early. Keys are item ids as strings. The items of recommendedItems and
     * of each group in recommendedItemGroups are updated. Items missing from the
     * map keep their current flag, so a map of only true values never clears one.
     */
    private fun updateFavoriteState(statusMap: Map<String, Boolean>) {
        if (statusMap.isEmpty()) {
            return
        }
        viewModelScope.launch {
            // Does nothing unless the screen is showing Success data.
            val oldData = _uiState.value as? UiState.Success ?: return@launch

            val newRecommendedShops = oldData.viewData.recommendedItems?.map {
                if (statusMap.containsKey(it.entry.id.toString())) {
                    it.copy(
                        isFavorite = statusMap.getValue(it.entry.id.toString())
                    )
                } else it
            }
            // Groups keep their other fields; only isFavorite inside each group's recommendedItems
            // changes, and a null groups list stays null.
            val newRecommendedItemGroups = oldData.viewData.recommendedItemGroups?.map { group ->
                group.copy(recommendedItems = group.recommendedItems.map {
                    if (statusMap.containsKey(it.entry.id.toString())) {
                        it.copy(
                            isFavorite = statusMap.getValue(it.entry.id.toString())
                        )
                    } else it
                })
            }

            // Replaces both lists in one emission, so collectors never see one list updated
            // without the other.
            _uiState.emit(
                value = oldData.copy(
                    viewData = oldData.viewData.copy(
                        recommendedItems = newRecommendedShops,
                        recommendedItemGroups = newRecommendedItemGroups
                    )
                )
            )
        }
    }

    private fun updateFollowState(shopId: String, isFollowing: Boolean) {
        viewModelScope.launch {
            // Does nothing unless the screen is in Success and a shop with shopId is shown.
            val oldData = _uiState.value as? UiState.Success ?: return@launch

            val targetShop = oldData.viewData.recommendedShops?.find {
                it.id == shopId
            } ?: return@launch

            val newRecommendedShop = targetShop.copy(
                isFollowing = isFollowing,
            )


            // Replaces only the matched entry in a copied list, so the other shops keep their
            // order.
            val newRecommendedShops = oldData.viewData.recommendedShops?.toMutableList()?.apply {
                this[indexOf(
                    targetShop
                )] = newRecommendedShop
            }

            _uiState.emit(
                value = oldData.copy(
                    viewData = oldData.viewData.copy(
                        recommendedShops = newRecommendedShops
                    )
                )
            )
        }
    }

    /**
     * Handles HomeReloadEvent, ContentsReloadEvent and DataReloadEvent the same way: show Loading,
     * then refetch the feed. None of them refetches the emergency information.
     */
    private fun onEvent(event: Event) {
        when (event) {
            is HomeReloadEvent -> {
                // Launches the Loading emission first; getAll then launches its own coroutine,
                // whose Success or Failure replaces Loading.
                viewModelScope.launch {
                    _uiState.emit(UiState.Loading)
                }.also {
                    getAll()
                }
            }
            is ContentsReloadEvent ->{
                viewModelScope.launch {
                _uiState.emit(UiState.Loading)
            }.also {
                getAll()
            }
            }
            is ItemHistoryChangedEvent -> {
                getItemHistories()
            }
            is StatusMapEvent -> {
                // Refetches the favorites section and applies the event's id-to-flag pairs to the
                // shown recommended items.
                getFavoriteItem()
                updateFavoriteState(event.map)
            }
            is FavoriteItemsChangedEvent -> {
                getFavoriteItem()
                // Collects every recommended item id on screen, both ungrouped and inside groups,
                // so ids that are no longer favorites can be cleared too.
                val shown = (_uiState.value as? UiState.Success)?.viewData
                val shownIds = shown?.recommendedItems.orEmpty().map { it.entry.id.toString() } +
                    shown?.recommendedItemGroups.orEmpty().flatMap { group ->
                        group.recommendedItems.map { it.entry.id.toString() }
                    }
                // Map plus keeps the right-hand value for a shared key. Example: favorite ids [1,
                // 2] and shown ids [2, 5], with 5 no longer a favorite, give {1=true, 2=true,
                // 5=false}, so item 5 is cleared; updateFavoriteState ignores ids that are not on
                // screen.
                updateFavoriteState(
                    favoriteItemsAllRepository.getFavoriteIds().associateWith { true } +
                        shownIds.associateWith { isFavoriteItem(it) },
                )
            }
            is TorsaLorEvent -> {
                // Applies the follow state reported by the event to the matching shown shop.
                updateFollowState(event.shopId, event.isFollowing)
            }
            is DataReloadEvent ->{
                viewModelScope.launch {
                    _uiState.emit(UiState.Loading)
                }.also {
                    getAll()
                }

            }
            is ScrollToTopEvent ->{
                // Raises the scroll flag; the UI lowers it with onScrolled after scrolling.
                viewModelScope.launch {
                    _scrollState.emit(true)
                }
            }
            else -> {

            }
        }
    }

    /**
     * Acts only from Success: it keeps the shown data with refreshing set to true, and getAll then
     * replaces it with refreshing false or with Failure. From Loading or Failure nothing is
     * refetched here; onRetry covers those states.
     */
    fun onRefresh() {
        viewModelScope.launch {
            val oldData = _uiState.value as? UiState.Success ?: return@launch

            _uiState.emit(
                value = UiState.Success(
                    refreshing = true,
                    viewData = oldData.viewData
                )
            )

            getAll()
            getEmergency()
        }
    }

    /**
     * Works from any state: it shows Loading and refetches both the feed and the emergency
     * information.
     */
    fun onRetry() {
        viewModelScope.launch {
            _uiState.emit(value = UiState.Loading)
        }.also {
            getAll()
            getEmergency()
        }
    }

    /**
     * Clears the flag set by ScrollToTopEvent, so the next event can emit true again.
     */
    fun onScrolled() {
        viewModelScope.launch {
            _scrollState.emit(false)
        }
    }

    /**
     * Toggles the item in recommendedItems at once, before the network call; entries inside
     * recommendedItemGroups are not toggled here.
     */
    fun onFavoriteClick(item: FavCardItemData) {

        viewModelScope.launch {
            val oldData = _uiState.value as? UiState.Success ?: return@launch

            val newRecommendedItems = oldData.viewData.recommendedItems?.map {
                if (it.entry.id == item.entry.id) {
                    it.copy(
                        isFavorite = !it.isFavorite
                    )
                } else it
            }

            _uiState.emit(
                value = oldData.copy(
                    viewData = oldData.viewData.copy(
                        recommendedItems = newRecommendedItems
                    )
                )
            )

            // isFavoriteItem still reports the repository state from before the click, so an item
            // that was a favorite is unfavorited and any other item is favorited. A null result
            // counts as failure.
            val result =
                if (isFavoriteItem(item.entry.id.toString())) {
                    favoriteItemsAllRepository.unFav(
                        itemId = item.entry.id.toString()
                    )
                } else {
                    favoriteItemsAllRepository.fav(
                        item.entry.id.toString()
                    )
                }
            if (result != null) {
                // Reads the repository again after the call, so the emitted flag is whatever the
                // repository now reports.
                _favoriteItemState.emit(
                    item.copy(
                        isFavorite = isFavoriteItem(item.entry.id.toString())
                    )
                )
            } else {
               _favoriteItemState.emit(null)

                // Restore the state from before the optimistic toggle
                _uiState.emit(
                    value = oldData.copy(
                        viewData = oldData.viewData.copy()
                    )
                )
            }
        }
    }

    /**
     * Shops already followed go through the unfollow dialog first; other shops are followed at
     * once. On a follow error, the shown shop is set to not following.
     */
    fun onFollowClick(shopId: String) {
        if (isFollowingShop(shopId)) {
            navigator.showUnfollowDialog(
                { isFollowed ->
                    onFollowConfirmed(
                        isFollowed = isFollowed,
                        shopId = shopId
                    )
                }
            )
        } else {
            TorsaLorRepository.follow(
                shopId,
                object : NavigationHelper.NavigationCallback {
                    override fun onStart() {}
                    override fun onComplete() {}
                    override fun onError(th: Throwable) {
                        AppLog.logError(RuntimeException(th))
                        updateFollowState(shopId, false)
                    }
                }
            )
        }
    }

    /**
     * isFollowed is the dialog's result; false sends nothing.
     */
    private fun onFollowConfirmed(shopId: String, isFollowed: Boolean) {
        if (!isFollowed) {
            return
        }
        unfollowShop(shopId)
    }

    /**
     * FavoriteFolderTargetItem takes the image URL before the name, which is a different order
     * from this method's parameters.
     */
    fun setFavoriteFolderTargetItem(
        itemId: Long,
        itemName: String,
        itemImageUrl: String,
    ) {
        viewModelScope.launch {
            _favoriteFolderTargetState.emit(
                FavoriteFolderTargetItem(itemId,itemImageUrl,itemName)
            )
        }
    }

    fun cancelFavoriteFolderTargetItem() {
        viewModelScope.launch {
            _favoriteFolderTargetState.emit(null)
        }
    }

    /**
     * A non-success response and a thrown error both leave folderCreatedFlow unchanged; only the
     * thrown error is logged.
     */
    fun createFavoriteFolderAndAddItem(
        itemId: Long,
        folderName: String,
    ) {
        viewModelScope.launch {
            try {
                val response =
                favoriteFolderRepository.createFavoriteFolderAndAddItemsSuspend(
                    name = folderName,
                    itemIds = listOf(itemId.toString())
                )
                if (response.isSuccess()){
                        _favoriteFolderCreatedState.emit(true)
                    }
            } catch (throwable: Throwable) {
                AppLog.logError(throwable)
            }

        }
    }

    /**
     * Passes folderTokenId as favoriteFolderId, and handles success and failure the same way as
     * createFavoriteFolderAndAddItem.
     */
    fun addItemInFavoriteFolder(
        folderTokenId: Int,
        itemId: Long,
    ) {
        viewModelScope.launch {
            try {
                val response =
                    favoriteFolderRepository.addItemsInFavoriteFolderSuspend(
                        favoriteFolderId = folderTokenId,
                        itemIds = listOf(itemId.toString())
                    )
                if (response.isSuccess()){
                    _favoriteFolderCreatedState.emit(true)
                }
            } catch (throwable: Throwable) {
                AppLog.logError(throwable)
            }
        }
    }

    fun clearFavoriteFolderSuccess() {
        viewModelScope.launch {
            _favoriteFolderCreatedState.emit(false)
        }
    }
    /**
     * Refetches only the emergency information, not the feed. Once markReload has run, every call
     * refetches, because the flag stays set.
     */
    fun reloadIfNeeded() {
        if (needReload){
            getEmergency()
        }
    }

    fun markReload() {
        needReload = true
    }

    companion object {
        /**
         * Size of the recently viewed section, used by getAll and getItemHistories.
         */
        private const val ITEM_HISTORIES_SIZE = 3
    }

    /**
     * Success carries refreshing so the UI can show a refresh indicator over data already on
     * screen; only onRefresh sets it to true.
     */
    sealed interface UiState {
        data object Loading : UiState

        data class Success(
            val refreshing: Boolean,
            val viewData: HomeViewData,
        ) : UiState

        data object Failure : UiState
    }
    /**
     * create returns a HomeViewModel whatever modelClass is, cast unchecked to T.
     */
    class HomeViewModelFactory(
        private val itemHistoryUseCase: HistoryItemsUseCase,
        private val homeRepository: HomeRepository,
        private val favoriteItemsRepository: FavoriteItemsRepository,
        private val favoriteFolderRepository: FavoriteFolderRepository,
        private val followShopsAllRepository: TorsaLorRepository,
        private val favoriteItemsAllRepository: FavoriteItemsAllRepository,
        private val emergencyRepository: EmergencyRepository,
        private val statusManager: SessionHelper,
        private val navigator: AppNavigator,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return HomeViewModel(
                itemHistoryUseCase = itemHistoryUseCase,
                homeRepository = homeRepository,
                favoriteItemsRepository = favoriteItemsRepository,
                favoriteFolderRepository = favoriteFolderRepository,
                navigator = navigator,
                followShopsAllRepository= followShopsAllRepository,
                favoriteItemsAllRepository= favoriteItemsAllRepository,
                emergencyRepository = emergencyRepository,
                statusManager = statusManager
            ) as T
        }
    }
    /**
     * Keys are 1-based page numbers passed straight to the repository.
     */
    class FavoriteFolderPagingSource(
        private val favoriteFolderRepository: FavoriteFolderRepository,
    ) : PagingSource<Int, FavoriteFolder>() {

        companion object {
            /**
             * Passed as itemLimit on every folder request.
             */
            private val STABLE_VERSION = 4
        }

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FavoriteFolder> {
            return try {
                // A null key means the first load, which starts at page 1.
                val currentPage = params.key ?: 1
                val response =
                    favoriteFolderRepository.getFavoriteFolderSuspend(
                        page = currentPage,
                        limit = params.loadSize,
                        itemLimit = STABLE_VERSION
                    )
                // Example: loading page 3 gives prevKey 2 and nextKey 4. Page 1 has no prevKey,
                // and only an empty response ends paging, so the last non-empty page is followed
                // by one more request that returns nothing.
                LoadResult.Page(
                    data = response.map {
                        it.toItemSummary()
                    },
                    prevKey = if (currentPage == 1) null else currentPage - 1,
                    nextKey = if (response.isEmpty()) null else currentPage + 1
                )

            } catch (e: Exception) {
                // Any exception becomes a LoadResult.Error, which Paging reports as an error load
                // state.
                LoadResult.Error(e)
            }
        }


        /**
         * Finds the page nearest the last viewed position and recovers that page's own key. For
         * example, nextKey 4 gives 3; on the last page nextKey is null, so prevKey plus 1 is used
         * instead, and prevKey 5 gives 6. With no known position it returns null, and the reload
         * starts at page 1.
         */
        override fun getRefreshKey(state: PagingState<Int, FavoriteFolder>): Int? {
            return state.anchorPosition?.let { anchorPosition ->
                state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
                    ?: state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
            }
        }
    }

}
