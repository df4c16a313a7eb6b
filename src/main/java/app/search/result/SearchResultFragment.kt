/*
 * Shows item search results for one SearchFiltering as a grid, loads more pages as the list
 * scrolls, and keeps each card's favorite mark current. onCreate takes the filtering, operation
 * type and search-via data from the arguments, then lets saved state override the filtering.
 * onCreateView starts the view model and sends the search log on each favoritesChanged emission.
 * subscribeToViewModel builds the grid and listens to the app event bus. Each successful load
 * reaches onSearchSucceeded, which on the first page builds log data and inserts the header rows,
 * then appends item cells numbered from loadedItemCount.
 */
package app.search.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsManager
import analytics2.FavoriteEvent
import analytics2.ItemListEvent
import app.analytics3.SearchItemResultEvent
import app.couponlist.FavoriteViewModel2
import app.couponlist.ItemCardViewModel
import app.decoration.GridSpacingDecoration
import app.decoration.ItemListeners
import favorite.FavoriteItemsAllRepository
import app.navigation.AppNavigator
import popup.ItemDetailNavigator
import app.notify.SessionHelper
import app.notify.ItemFlagStore
import app.order.RequestUuid
import app.order.view.SearchItemResultEventViewData
import app.search.RelatedWordRepository
import app.repository.SearchHistoryRepository
import app.repository.SearchRepository
import app.navigation3.AppNavigator as ScreenNavigation
import app.search.result2.RelatedSearchWordListViewModel
import app.ui.recycler.GridRecyclerController
import app.deeplink.AppEventBus
import app.deeplink.AppLog
import app.deeplink.Event
import app.deeplink.FavoriteState
import app.deeplink.SelectionState
import app.deeplink.observeOnMain
import app.search3.SearchCondition
import `in`.thebase.base.R
import `in`.thebase.base.api.ApiErrorHandler
import `in`.thebase.base.infra.repository.RemoteConfigRepository
import `in`.thebase.base.model.FilteredConditionFlagContainer
import `in`.thebase.base.model.SearchFiltering
import `in`.thebase.base.model.SearchOperationType
import `in`.thebase.base.model.SearchViaLogData
import `in`.thebase.base.models.Item
import `in`.thebase.base.view.fragment.BaseFragment
import ui.FragmentSearchResultItemsBinding
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

/**
 * Acts as the grid's load-more listener, which fetches the next page, and as the favorite-select
 * listener, which opens an item detail popup.
 */
class SearchResultFragment : BaseFragment(), ItemListeners.OnLoadMoreListener,
    FavoriteViewModel2.FavoriteSelectListener {

    @Inject
    internal lateinit var apiErrorHandler: ApiErrorHandler
    @Inject
    internal lateinit var navigator: AppNavigator
    @Inject
    internal lateinit var baseStatusManager: SessionHelper
    @Inject
    internal lateinit var faClient: AnalyticsManager
    @Inject
    internal lateinit var favManager: ItemFlagStore
    @Inject
    internal lateinit var favRepo: FavoriteItemsAllRepository
    @Inject
    internal lateinit var searchHistoryRepository: SearchHistoryRepository
    @Inject
    internal lateinit var remoteConfigRepository: RemoteConfigRepository
    @Inject
    internal lateinit var searchRepository: SearchRepository
    @Inject
    internal lateinit var relatedWordRepository: RelatedWordRepository
    @Inject
    internal lateinit var navigation: ScreenNavigation


    /**
     * Pages shown so far, and also the flag for "headers not added yet" while it is 0.
     * addFilterHeader counts its header as a page too, so after an empty first result the next
     * load asks for page 1.
     */
    private var loadedPages = 0
    /**
     * Running count of item cells, used as the position offset for the next page. After a first
     * page of 30 items, the next page's cells start at position 30.
     */
    private var loadedItemCount = 0
    /**
     * Stays 3 until setupRecyclerView reads R.integer.grid_num. Header rows get it as gridNum, so
     * they span the same width as the grid.
     */
    private var gridSpan = 3
    private var searchViaLog: SearchViaLogData? = null
    /**
     * Null until buildSearchLog runs, and cleared again by updateSearchFiltering, so sendSearchLog
     * sends nothing in between.
     */
    private var searchLogParams: SearchItemResultEventViewData? = null

    private lateinit var binding: FragmentSearchResultItemsBinding
    // Kept by no view model store, so its callbacks reach this fragment, not the one before a turn
    // of the screen.
    private val viewModelLazy: SearchResultViewModel by lazy {
        SearchResultViewModel.Factory(
            operationType = searchOperationType,
            searchRepository = searchRepository,
            relatedWordRepository = relatedWordRepository,
            onSearchSucceeded = {
                rm.refreshData()
                if (loadedPages == 0) {
                    // 最初のページでは検索ログ用のデータを作成し、検索ワードの編集ヘッダを追加
                    val hitCount = it.first.hitsCount
                    val relatedWords = it.second?.relatedWords
                    // Runs before createItemCells below, so even the first page's cards carry this
                    // search's result id.
                    buildSearchLog(hitCount, relatedWords)
                    context?.run {
                        // Inserted at index 0 so the filter header stays above every item cell.
                        // When the fragment has no context, no header is added.
                        rm.adapter.items.add(
                            0,
                            SearchCondition.createFilterCondition(
                                context = this,
                                isFilterable = true,
                                filteredConditionCount = searchFiltering.filteredConditionFlagContainer.getFilteredConditionCount(),
                                gridNum = gridSpan
                            ) {
                                openFilterScreen()
                            }
                        )
                    }
                }

                // 関連ワードが返っていれば表示する
                if (loadedPages == 0) {
                    // Placed at index 1, directly under the filter header, and only when related
                    // words came back.
                    val relatedEntity = it.second
                    if (relatedEntity != null) {
                        rm.adapter.items.add(
                            1,
                            RelatedSearchWordListViewModel(
                                navigator = navigator,
                                searchWord = searchFiltering.keyword,
                                relatedWords = relatedEntity.relatedWords,
                                gridNum = gridSpan,
                                tabPage = 0,
                                faClient = faClient,
                                searchFiltering = searchFiltering,
                                searchHistoryRepository = searchHistoryRepository
                            )
                        )
                    }
                }

                // 検索結果をリスト表示
                val items = it.first.items
                if (items.isNotEmpty()) {
                    // Cell positions continue from earlier pages so logged positions are unique
                    // across the whole list.
                    val cellList = createItemCells(items, loadedItemCount)
                    loadedItemCount += cellList.size
                    rm.adapter.addItems(cellList)
                    // Advances only when this page had items, so an empty result leaves the page
                    // counter unchanged.
                    loadedPages++
                    rm.notifyLayout()
                    // New cells take their initial favorite state from the favorites repository.
                    updateFavoriteStates(cellList)
                }
                rm.adapter.removeLoading()
                // The adapter's item list notifies no one of its changes, so the list view is told here (as the shop results do).
                rm.adapter.notifyDataSetChanged()
            },
            onFirstPage = ::loadFirstPage,
            onFilterUpdated = ::addFilterHeader
        ).create(SearchResultViewModel::class.java)
    }
    /**
     * Holds the event-bus subscription. Clearing it in onDestroyView ends delivery to a view that
     * no longer exists.
     */
    private val disposables = CompositeDisposable()

    private var searchFiltering = SearchFiltering()
    /**
     * INPUT unless the arguments name another constant. The view model factory reads it only when
     * the lazy is first used in onCreateView, which comes after onCreate has set it.
     */
    private var searchOperationType = SearchOperationType.INPUT

    private lateinit var rm: GridRecyclerController
    private var gridMarginDecoration: GridSpacingDecoration? = null

    /**
     * Shows the item detail popup over this fragment's view for the chosen item.
     */
    override fun onFavoriteSelected(itemId: String, itemName: String, itemImageUrl: String?) {
        ItemDetailNavigator(layoutInflater).show(
            view,
            itemId,
            itemName,
            itemImageUrl
        )
    }

    /**
     * A position is the item's index in this page plus startPos. With startPos 30, the third item
     * gets 32.
     */
    private fun createItemCells(items: List<Item>, startPos: Int): MutableList<ItemCardViewModel> {
        val cells = ArrayList<ItemCardViewModel>(items.size)
        for (item in items) {
            val itemPos = items.indexOf(item) + startPos
            cells += createItemCell(item, itemPos)
        }
        return cells
    }

    private fun createItemCell(item: Item, pos: Int): ItemCardViewModel {
        return ItemCardViewModel(navigator, baseStatusManager, favManager, this, item).apply {
            // Without a context, return@apply leaves the block and the card is returned with no
            // click or favorite logging attached.
            context ?: return@apply

            val logParams = searchLogParams
            // The result id is null until buildSearchLog has run. Later pages reuse the same id
            // until updateSearchFiltering clears it.
            val itemEvent = ItemListEvent(EVT_SEARCH_KEYWORD_RESULT).putItem(item, pos)
                .setKeyword(searchFiltering.keyword)
                .setSearchResultUniqueId(logParams?.searchResultUniqueId)
                .build()
            setClickListener(itemEvent)
            val favLogParams = searchLogParams
            val faItem = FavoriteEvent(EVT_SEARCH_KEYWORD_RESULT).putItem(item, pos)
                .setKeyword(searchFiltering.keyword)
                .setSearchResultUniqueId(favLogParams?.searchResultUniqueId)
                .build()
            setFavCallback(faItem)
        }
    }

    /**
     * Looks up each new card's id in the favorites repository. Cards with a null id keep their
     * current state.
     */
    private fun updateFavoriteStates(list: MutableList<ItemCardViewModel>) {
        if (list.isEmpty()) return
        list.forEach {
            it.id?.run { it.setFavorited(favRepo.isFavorite(this)) }
        }
    }

    /**
     * Every card with an id is marked favorited exactly when its id is in the set. Cards missing
     * from the set are therefore unmarked.
     */
    private fun applyFavoriteSet(ids: Set<String>) {
        rm.adapter.items
            .mapNotNull { it as? ItemCardViewModel }
            .forEach { vm -> vm.id?.let { vm.setFavorited(ids.contains(it)) } }
    }


    /**
     * Touches only cards whose id is a key in the map. setFavorited is called only when the value
     * differs from the current mark, so unchanged cards are left alone.
     */
    private fun applyFavoriteMap(map: Map<String, Boolean>) {
        rm.adapter.items
            .mapNotNull { it as? ItemCardViewModel }
            .filter { map.containsKey(it.id) }
            .forEach { vm ->
                vm.id?.let { id ->
                    map[id]?.let { fav ->
                        if (vm.favViewModel.favorited != fav) {
                            vm.setFavorited(fav)
                        }
                    }
                }
            }
    }

    /**
     * Used when a page arrives with no items to show. It adds the header only on page 0, scrolls
     * to the position given in resources, and always removes the loading row and refreshes the
     * list.
     */
    private fun addFilterHeader() {
        rm.refreshData()
        if (loadedPages == 0) {
            context?.run {
                rm.adapter.items.add(
                    0,
                    SearchCondition.createFilterCondition(
                        context = this,
                        isFilterable = true,
                        filteredConditionCount = searchFiltering.filteredConditionFlagContainer.getFilteredConditionCount(),
                        gridNum = gridSpan
                    ) {
                        openFilterScreen()
                    }
                )

                rm.scrollTo(
                    this@run.resources.getInteger(R.integer.search_result_empty_line)
                )
            }

            // Counting the header as a page keeps a later load from inserting a second header.
            loadedPages++
        }

        rm.adapter.removeLoading()
        rm.adapter.notifyDataSetChanged()
    }

    /**
     * Builds log data with 0 hits and no related words, so the search log can still be sent when
     * no result arrived.
     */
    private fun loadFirstPage() {
        // 最初のページならヒット数0でログ用データを作成し、編集ヘッダを追加
        if (loadedPages == 0) {
            buildSearchLog(0, null)
        }
        addFilterHeader()
    }

    private fun openFilterScreen() {
        activity?.let {
            // The kind is set on the shared filtering object itself before it is handed to the
            // filter screen.
            searchFiltering.kind = SearchFiltering.FilteringKind.ITEM
            navigation.openSearchFilter(it, searchFiltering, false)
        }
    }

    private fun subscribeToViewModel() {
        // The grid and its adapter are created before subscribing, so the favorite handlers have a
        // list to read when the first event arrives.
        setupRecyclerView()
        // お気に入り対応
        AppEventBus.observeEvents()
            .observeOnMain()
            .subscribe(
                this@SearchResultFragment::handleViewModelEvent,
                this@SearchResultFragment::logSubscribeError
            )
            .addTo(disposables)
    }

    /**
     * Event types other than FavoriteState and SelectionState are ignored.
     */
    private fun handleViewModelEvent(event: Event) {
        when (event) {
            is FavoriteState -> {
                applyFavoriteMap(event.map)
            }

            is SelectionState -> {
                applyFavoriteSet(event.set)
            }
        }
    }

    private fun logSubscribeError(throwable: Throwable) {
        // A failed event stream is reported as fatal through AppLog. The subscription then ends.
        AppLog.logFatal(throwable)
    }


    private fun setupRecyclerView() {
        context?.let {
            // The span is read before the layout manager is built, so the grid and the headers
            // share one span.
            gridSpan = it.resources.getInteger(R.integer.grid_num)
            val recyclerView: RecyclerView = binding.resultList
            val layoutManager = GridLayoutManager(it, gridSpan)
            val adapter = SearchResultAdapter(it)
            rm = GridRecyclerController(it, recyclerView, layoutManager, adapter)
        }
        // Passing loadedPages lets paging continue from the pages already counted.
        rm.setup(loadedPages, this)
        gridMarginDecoration = GridSpacingDecoration.attach(
            binding.resultList,
            R.dimen.card_grid_margin
        )
    }

    override fun onLoadMore(page: Int) {
        // The page argument is ignored. loadedPages alone decides which page is requested.
        viewModelLazy.loadItems(loadedPages, searchFiltering)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSearchResultItemsBinding.inflate(inflater, container, false).apply {
            viewModelLazy.apply {
                // start runs before observers are attached, and the binding receives the same view
                // model instance.
                start()
                // 検索ログを送信
                favoritesChanged.observe(viewLifecycleOwner, Observer {
                    // Each favoritesChanged emission sends the log again, using whatever
                    // searchLogParams holds at that moment.
                    sendSearchLog()
                })
            }
            viewModel = viewModelLazy
        }
        subscribeToViewModel() // お気に入り対応

        return binding.root
    }

    override fun onDestroyView() {
        viewModelLazy.dispose()
        // clear, unlike dispose, leaves the composite usable for the subscription made when a new
        // view is created.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        viewModelLazy.onScreenResumed()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saved here and read back in onCreate after the arguments, so a restored filtering wins
        // over the original one.
        outState.putParcelable(KEY_SEARCH_FILTERING, searchFiltering)
        super.onSaveInstanceState(outState)
    }

    private fun buildSearchLog(hitsCount: Int?, relatedWords: List<String>?) {
        // A new id is made on every call. Each new search therefore tags its card events with its
        // own result id.
        val searchResultUniqueId = RequestUuid()
        // Both search-type fields come from the remote config repository and are passed on
        // unchanged to setSearchType.
        val useSearchItemsAPiLegacy = remoteConfigRepository.isPaymentEnabled
        val searchItemsApiTreatment = remoteConfigRepository.minVersionCode
        val keyword = searchFiltering.keyword
        val searchVia = searchViaLog
        val mallCategory = searchFiltering.mallCategory
        val sort = searchFiltering.searchSortType.fieldName
        val onlyInStock = searchFiltering.inStockType
        val maxPrice = searchFiltering.maxPrice
        val minPrice = searchFiltering.minPrice
        searchLogParams = SearchItemResultEventViewData(
            searchResultUniqueId,
            useSearchItemsAPiLegacy,
            searchItemsApiTreatment,
            keyword,
            hitsCount,
            relatedWords,
            searchVia,
            mallCategory,
            sort,
            onlyInStock,
            maxPrice,
            minPrice
        )
    }

    private fun sendSearchLog() {
        // Nothing is sent before buildSearchLog has run, or after a filter change has cleared the
        // data.
        val params = searchLogParams ?: return
        SearchItemResultEvent().setSearchType(
            params.useSearchItemsAPiLegacy,
            params.searchItemsApiTreatment
        ).setKeyword(params.keyword)
            .setHitsCount(params.hitsCount)
            .setRelatedKeywords(params.relatedWords)
            .setSearchVia(params.searchVia)
            .setSearchResultUniqueId(params.searchResultUniqueId)
            .setMallCategory(params.mallCategory)
            .setSort(params.sort)
            .setOnlyInStock(params.onlyInStock)
            .setMaxPrice(params.maxPrice)
            .setMinPrice(params.minPrice)
            .viewEvent()
            .send()
    }

    fun updateSearchFiltering(searchFiltering: SearchFiltering) {
        this.searchFiltering = searchFiltering.copyDeeply(
            searchFiltering.keyword,
            searchFiltering.mallCategory,
            searchFiltering.maxPrice,
            searchFiltering.minPrice,
            searchFiltering.searchSortType,
            searchFiltering.inStockType,
            searchFiltering.campaign,
            searchFiltering.kind,
            searchFiltering.filteredConditionFlagContainer
        )
        // Later logs record that the search came from filtering rather than from the arguments'
        // search-via value.
        searchViaLog = SearchViaLogData(SearchViaLogData.Pattern.FILTERING)
        searchLogParams = null
        // The view model and the list are reset before the counters go to 0. setup then restarts
        // paging from page 0, and the headers are rebuilt on the first result.
        viewModelLazy.reset()

        rm.reset()
        rm.adapter.removeLoading()

        loadedPages = 0
        loadedItemCount = 0
        rm.setup(loadedPages, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs first because the fields read later, and by the view model factory, are
        // lateinit.
        component.injectSearchResultFragment(this)
        arguments?.apply {
            getParcelable<SearchFiltering>(KEY_SEARCH_FILTERING)?.let {
                searchFiltering = it.copyDeeply(
                    it.keyword,
                    it.mallCategory,
                    it.maxPrice,
                    it.minPrice,
                    it.searchSortType,
                    it.inStockType,
                    it.campaign,
                    it.kind,
                    it.filteredConditionFlagContainer
                )
            }

            getString(KEY_SEARCH_OPERATION_TYPE)?.run {
                // valueOf throws IllegalArgumentException for an unknown name. newInstance stores
                // the enum's name, so values it wrote always match.
                searchOperationType = SearchOperationType.valueOf(this)
            }

            getParcelable<SearchViaLogData>(KEY_SEARCH_VIA_LOG)?.let {
                searchViaLog = it
            }
        }
        // Saved state is applied after the arguments and overrides their filtering.
        savedInstanceState?.apply {
            getParcelable<SearchFiltering>(KEY_SEARCH_FILTERING)?.let {
                searchFiltering = it.copyDeeply(
                    it.keyword,
                    it.mallCategory,
                    it.maxPrice,
                    it.minPrice,
                    it.searchSortType,
                    it.inStockType,
                    it.campaign,
                    it.kind,
                    it.filteredConditionFlagContainer
                )
            }
        }

        // Runs on whichever filtering won, from the arguments or from saved state.
        FilteredConditionFlagContainer.checkFilteredFlagsForItems(searchFiltering)
    }

    companion object {
        private const val KEY_SEARCH_FILTERING = "key_search_filtering"
        private const val KEY_SEARCH_OPERATION_TYPE = "key_search_type"
        private const val KEY_SEARCH_VIA_LOG = "key_search_via"
        private const val EVT_SEARCH_KEYWORD_RESULT = "searchKeywordResultItem"

        /**
         * Packs the three values under the same keys onCreate reads. A null searchVia leaves
         * searchViaLog null.
         */
        fun newInstance(
            searchFiltering: SearchFiltering,
            searchOperationType: SearchOperationType,
            searchVia: SearchViaLogData?
        ): SearchResultFragment {
            val fragment = SearchResultFragment()
            val args = Bundle().apply {
                putParcelable(KEY_SEARCH_FILTERING, searchFiltering)
                putString(KEY_SEARCH_OPERATION_TYPE, searchOperationType.name)
                putParcelable(KEY_SEARCH_VIA_LOG, searchVia)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
