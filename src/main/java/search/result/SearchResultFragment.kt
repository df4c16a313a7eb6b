/*
 * Shows a paged list of shop search results and keeps each shop card's follow state current.
 * onCreate picks the filtering from the arguments and then from saved state. onCreateView builds
 * the list and asks the view model for page 0. The view model answers through the factory
 * callbacks: handleSearchResult adds the header, the related words and the shop cards,
 * handleLoadError still shows the header, and reloadList redraws. pageNumber and shopOffset track
 * progress across these callbacks. Follow events from AppEventBus update the cards already in the
 * list.
 */
package search.result

import analytics.AnalyticsManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsEventBuilder
import app.analytics3.SearchShopResultEvent
import app.api.TorsaLorRepository
import app.core.ScreenMetrics
import app.couponlist.ShopCardViewModel
import app.deeplink.AppEventBus
import app.deeplink.AppUtils
import app.deeplink.ContentKind
import app.deeplink.Event
import app.deeplink.LazyFlagMap
import app.deeplink.ShopFollowState
import app.deeplink.observeOnMain
import app.navigation.AppNavigator
import app.notify.NavigationHelper
import app.notify.SessionHelper
import app.order.RequestUuid
import app.order.view.SearchLog
import app.repository.SearchHistoryRepository
import app.repository.SearchRepository
import app.search.result2.RelatedSearchWordListViewModel
import app.search3.SearchCondition
import app.shop.args.FollowBuilder
import app.shop.args.ShopBuilder
import app.ui.recycler.LinearRecyclerController
import io.reactivex.disposables.CompositeDisposable
import `in`.thebase.base.infra.repository.RemoteConfigRepository
import `in`.thebase.base.model.FilteredConditionFlagContainer
import `in`.thebase.base.model.SearchFiltering
import `in`.thebase.base.model.SearchViaLogData
import `in`.thebase.base.models.RelatedWordResult
import `in`.thebase.base.models.SearchResultShops
import `in`.thebase.base.models.Shop
import `in`.thebase.base.view.fragment.BaseFragment
import javax.inject.Inject
import app.decoration.ItemListeners.OnLoadMoreListener
import io.reactivex.rxkotlin.addTo
import app.search.RelatedWordRepository
import ui.SearchResultBinding

/**
 * As an OnLoadMoreListener it is registered by listManager.setup once the first page of shops has
 * arrived.
 */
class SearchResultFragment : BaseFragment(), OnLoadMoreListener {
    @Inject
    lateinit var navigator: AppNavigator

    @Inject
    lateinit var statusManager: SessionHelper

    @Inject
    lateinit var followManager: NavigationHelper

    @Inject
    lateinit var faClient: AnalyticsManager

    @Inject
    lateinit var followRepo: TorsaLorRepository

    @Inject
    lateinit var searchHistoryRepository: SearchHistoryRepository

    @Inject
    lateinit var relatedWordRepository: RelatedWordRepository

    @Inject
    lateinit var remoteConfigRepository: RemoteConfigRepository

    @Inject
    lateinit var searchRepository: SearchRepository

    @Inject
    lateinit var deviceStatusManager:ScreenMetrics

    @Inject
    lateinit var navigation:app.navigation3.AppNavigator

    /**
     * Set in onCreateView before observeEvents runs, because setupRecyclerView reads
     * binding.resultList.
     */
    private lateinit var binding: SearchResultBinding

    // Made by this fragment and kept by no view model store, so its callbacks reach this fragment;
    // the one made anew after a turn of the screen makes its own.
    private val viewModel: SearchResult2 by lazy { createViewModelFactory().create(SearchResult2::class.java) }

    /**
     * Created in setupRecyclerView only when a context is available; every result and event
     * callback reads it.
     */
    private lateinit var listManager: LinearRecyclerController


    /**
     * A disposed CompositeDisposable disposes anything added to it afterwards, so onDestroyView
     * replaces it with a new one.
     */
    private var disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Counts pages already shown, not pages requested, and updateFilterHeader also raises it.
     * After a first page with shops it is 1, so the next onLoadMore asks for page 1.
     */
    private var pageNumber:Int = 0
    /**
     * Number of shop cards added so far; it gives the analytics position of the next page's first
     * card.
     */
    private var shopOffset:Int = 0
    private var searchFiltering: SearchFiltering = SearchFiltering()
    /**
     * Grid count from AppUtils for the shop scope, defaulting to 1; passed to the header and
     * related-word rows.
     */
    private var listType: Int = 1
    private var searchVia: SearchViaLogData? = null
    /**
     * Stays null until the first page arrives, so the pages observer sends nothing before then.
     */
    private var searchLog: SearchLog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the lazy viewModel is first read, because its factory uses
        // the injected repositories.
        component.injectSearchResultListFragment(this)

        arguments?.let { args ->
            args.getParcelable<SearchFiltering>("key_search_filtering")
                    ?.let { filtering ->
                        searchFiltering = filtering.copyDeeply(
                            keyword = filtering.keyword,
                            mallCategory = filtering.mallCategory,
                            maxPrice = filtering.maxPrice,
                            minPrice = filtering.minPrice,
                            searchSortType = filtering.searchSortType,
                            inStockType = filtering.inStockType,
                            campaign = filtering.campaign,
                            kind = filtering.kind,
                            filteredConditionFlagContainer = filtering.filteredConditionFlagContainer,
                        )
                    }
            // searchVia is never put into the saved state, so after recreation it comes from the
            // arguments alone.
            args.getParcelable<SearchViaLogData>("key_search_via")
                ?.let { data ->
                    searchVia = data
                }

        }

        // Runs after the arguments, so a saved filtering replaces the one from the arguments.
        savedInstanceState?.let { state ->
            state.getParcelable<SearchFiltering>("key_search_filtering")
                    ?.let { filtering ->
                        searchFiltering = filtering.copyDeeply(
                            keyword = filtering.keyword,
                            mallCategory = filtering.mallCategory,
                            maxPrice = filtering.maxPrice,
                            minPrice = filtering.minPrice,
                            searchSortType = filtering.searchSortType,
                            inStockType = filtering.inStockType,
                            campaign = filtering.campaign,
                            kind = filtering.kind,
                            filteredConditionFlagContainer = filtering.filteredConditionFlagContainer,
                        )
                    }
        }
        // Called once both sources have been applied, so it sees the filtering this fragment will
        // use.
        FilteredConditionFlagContainer.checkFilteredFlagsForShops(searchFiltering)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SearchResultBinding.inflate(inflater, container, /* attachToParent = */ false)
        // Besides subscribing to events, this builds the list and requests page 0.
        observeEvents()

        // Fires on each emission of pages and sends whatever searchLog holds at that moment.
        viewModel.pages.observe(viewLifecycleOwner) {
            sendSearchLog()
        }
        binding.searchResult = viewModel

        return binding.root
    }

    /**
     * Each callback closes over this fragment: a result goes to handleSearchResult, an error to
     * handleLoadError, and a reset to reloadList.
     */
    private fun createViewModelFactory() = SearchResult2.ViewModelFactory(
        repository = relatedWordRepository,
        searchRepository = searchRepository,
        onSuccess = { result -> handleSearchResult(result) },
        onError = { handleLoadError() },
        onReset = { reloadList() },
    )

    /**
     * Ends the event bus subscription together with the view; the next onCreateView subscribes
     * again into a new container.
     */
    override fun onDestroyView() {
        disposables.dispose()
        disposables = CompositeDisposable()
        viewModel.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        viewModel.resume()
    }

    /**
     * Only the filtering survives recreation; page counters, searchVia and searchLog start over.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.run {
            putParcelable("key_search_filtering", searchFiltering)
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * Starts a new search with the given filtering. Counters are set to 0 before loadPage, so
     * handleSearchResult treats the answer as a first page and rebuilds the header and the log.
     */
    fun applyFilter(filteredSearchFiltering: SearchFiltering) {
        searchFiltering = filteredSearchFiltering.copyDeeply(
            keyword = filteredSearchFiltering.keyword,
            mallCategory = filteredSearchFiltering.mallCategory,
            maxPrice = filteredSearchFiltering.maxPrice,
            minPrice = filteredSearchFiltering.minPrice,
            searchSortType = filteredSearchFiltering.searchSortType,
            inStockType = filteredSearchFiltering.inStockType,
            campaign = filteredSearchFiltering.campaign,
            kind = filteredSearchFiltering.kind,
            filteredConditionFlagContainer = filteredSearchFiltering.filteredConditionFlagContainer
        )
        // Marks that the next search log comes from filtering.
        searchVia = SearchViaLogData(SearchViaLogData.Pattern.FILTERING)
        searchLog = null

        viewModel.reset()
        listManager.resetAdapter()
        listManager.reset()
        pageNumber = 0
        shopOffset = 0
        viewModel.loadPage(pageNumber, searchFiltering)
    }

    /**
     * The page argument is ignored; the request uses this fragment's own pageNumber.
     */
    override fun onLoadMore(page: Int) {
        viewModel.loadPage(pageNumber, searchFiltering)
    }

    private fun openShopFilter() {
        activity?.let {
            // Changes the shared searchFiltering itself, so the kind stays SHOP for later loads.
            searchFiltering.kind = SearchFiltering.FilteringKind.SHOP
            navigation.openSearchFilter(it, searchFiltering, /* transition = */ false)
        }
    }

    /**
     * The map goes from shop id to followed flag. Only cards whose id is a key change: {"a": true}
     * marks card a as followed and leaves card b as it was.
     */
    private fun applyFavoriteStates(changedShops:Map<String, Boolean>) {
        if (isFragmentUnavailable || listManager.items.isEmpty()) {
            return
        }
        listManager.items
                .asSequence()
                .mapNotNull { it as? ShopCardViewModel }
                .filter { shopData ->
                    // key でフィルタ
                    changedShops.containsKey(shopData.shopId)
                }
                .forEach { shopData ->
                    shopData.updateFollow(changedShops[shopData.shopId]!!)
                }
    }

    /**
     * A new RequestUuid is made for each first page, and every card created afterwards is tagged
     * with it.
     */
    private fun buildSearchLog(hitsCount: Int?, relatedWords: List<String>?) {
        searchLog = SearchLog(
            requestUuid = RequestUuid(),
            shippingEnabled = remoteConfigRepository.isShippingEnabled,
            maxVersionCode = remoteConfigRepository.maxVersionCode,
            keyword = searchFiltering.keyword,
            hitsCount = hitsCount,
            relatedWords = relatedWords,
            searchVia = searchVia,
            mallCategory = searchFiltering.mallCategory,
            sortField = searchFiltering.searchSortType.fieldName
        )
    }

    /**
     * Attaches two analytics events to the card, one for tapping the shop and one for following
     * it. Both carry the keyword, the list position and the request id, which is null if no log
     * has been built.
     */
    private fun createShopViewModel(shop: Shop, pos: Int): ShopCardViewModel {
        val shopViewModel = ShopCardViewModel(
            requireContext(),
            statusManager,
            followManager,
            navigator,
            deviceStatusManager,
            shop,
        )

        var shopBuilder: AnalyticsEventBuilder = ShopBuilder(
            "searchKeywordResultShop"
        )
                .setShop(shop)
                .setKeyword(searchFiltering.keyword)
                .setIndex(pos)
        shopBuilder = shopBuilder.setSearchResultUniqueId(searchLog?.requestUuid)
        shopViewModel.setCallback(shopBuilder.tapEvent())

        var followBuilder: AnalyticsEventBuilder = FollowBuilder(
            "searchKeywordResultShop"
        )
                .setShop(shop)
                .setKeyword(searchFiltering.keyword)
                .setIndex(pos)
        followBuilder = followBuilder.setSearchResultUniqueId(searchLog?.requestUuid)
        shopViewModel.bindFollowData(followBuilder.tapEvent())
        return shopViewModel
    }

    /**
     * Position is startPos plus the index in this page: with startPos 20, the third shop gets 22.
     */
    private fun createShopViewModels(shops: List<Shop>, startPos: Int): List<ShopCardViewModel> =
        shops.map { shop -> createShopViewModel(shop, startPos + shops.indexOf(shop)) }

    /**
     * Only on page 0 does it insert the filter header at index 0. It then raises pageNumber to 1
     * so a later call does not add the header again. The adapter is notified in either case.
     */
    private fun updateFilterHeader() {
        if (pageNumber == 0) {
            context?.let {
                listManager.adapter.items.add(0,
                    SearchCondition.createFilterCondition(
                        it, /*isShop*/true, searchFiltering.filteredConditionFlagContainer.getFilteredConditionCount(), listType
                    ) { openShopFilter() }
                )
            }
            pageNumber++
        }
        listManager.adapter.notifyDataSetChanged()
    }

    /**
     * Reads each card's state from followRepo; cards without a shop id are left untouched.
     */
    private fun bindFollowStates(shops: List<ShopCardViewModel>) {
        if (shops.isEmpty()) {
            return
        }
        shops.forEach { shop ->
            shop.shopId?.let { id ->
                shop.updateFollow(followRepo.isFollowing(id))
            }
        }
    }

    private fun observeEvents() {
        setupRecyclerView()

        // Events arrive on the main thread, so cards can be updated directly.
        AppEventBus.observeEvents().observeOnMain().subscribe { event ->
            dispatchEvent(event)
        }.addTo(disposables)
    }

    private fun dispatchEvent(event:Event) {
        when(event) {
            is ShopFollowState -> applyFavoriteStates(event.map)
            is LazyFlagMap -> updateFollowStates(event.set)
        }
    }

    private fun setupRecyclerView() {
        // Worked out before the first load, because the header rows built from the results use it.
        listType = AppUtils.getGridNumFor(activity, SHOP_SCOPE)

        context?.let {
            listManager = LinearRecyclerController(
                it,
                binding.resultList,
                LinearLayoutManager(activity),
                SearchResultAdapter(it)
            )
        }
        pageNumber = 0
        shopOffset = 0
        viewModel.loadPage(pageNumber, searchFiltering)
    }

    /**
     * Example: a first page of 20 shops builds the log and the header, puts related words at index
     * 1, sets shopOffset to 20 and pageNumber to 1, and registers load-more. A second page of 20
     * brings these to 40 and 2. A first page with no shops leaves pageNumber at 0, so load-more is
     * not registered.
     */
    private fun handleSearchResult(result: Pair<SearchResultShops, RelatedWordResult?>) {
        listManager.refreshData()
        if (pageNumber == 0) {
            buildSearchLog(result.first.hitsCount, result.second?.relatedWords)

            context?.let {
                listManager.adapter.items.add(
                    SearchCondition.createFilterCondition(
                        it, /*isShop*/true, searchFiltering.filteredConditionFlagContainer.getFilteredConditionCount(), listType
                    ) { openShopFilter() }
                )
            }
            // Placed at index 1, right after the filter header added just above.
            result.second?.let { related ->
                listManager.adapter.items?.add(1,
                    RelatedSearchWordListViewModel(
                        navigator, searchFiltering.keyword, related.relatedWords,
                        listType,
                        1,
                        faClient, searchFiltering, searchHistoryRepository
                    )
                )
            }
        }

        val shops = result.first.shops
        if (shops.isNotEmpty()) {
            val shopModels = createShopViewModels(shops, shopOffset)
            shopOffset += shopModels.size

            listManager.adapter.addItems(shopModels)
            pageNumber++

            listManager.notifyLayout()
            bindFollowStates(shopModels)
        }

        // True only right after the first page with shops, so the listener is registered once.
        if (pageNumber == 1) {
            listManager.setup(pageNumber, this)
        }
        listManager.adapter.notifyDataSetChanged()
    }

    /**
     * On a failed first page, a log with 0 hits is still built, and updateFilterHeader still shows
     * the header.
     */
    private fun handleLoadError() {
        listManager.refreshData()
        if (pageNumber == 0) {
            buildSearchLog(0, null)
        }
        updateFilterHeader()
    }

    /**
     * The set holds followed shop ids. Each card becomes followed exactly when its id is in the
     * set, so with {"a"} card a is followed and card b is not.
     */
    private fun updateFollowStates(shopIds: Set<String>) {
        if (isFragmentUnavailable) {
            return
        }
        if (listManager.items.isEmpty()) {
            return
        }
        listManager.items.asSequence()
                .mapNotNull { it as? ShopCardViewModel }
                .forEach { it.updateFollow(shopIds.contains(it.shopId)) }
    }

    /**
     * Does nothing while searchLog is null; otherwise sends one view event built from the stored
     * log.
     */
    private fun sendSearchLog() {
        searchLog?.let {
            SearchShopResultEvent()
                    .setSearchType(it.shippingEnabled, it.maxVersionCode)
                    .setKeyword(it.keyword)
                    .setHitsCount(it.hitsCount)
                    .setRelatedKeywords(it.relatedWords)
                    .setSearchVia(it.searchVia)
                    .setSearchResultUniqueId(it.requestUuid)
                    .setMallCategory(it.mallCategory)
                    .setSort(it.sortField)
                    .viewEvent().send()
        }
    }

    /**
     * Reached through the view model's reset callback; on page 0 it also adds the header.
     */
    private fun reloadList() {
        listManager.refreshData()
        updateFilterHeader()
    }

    companion object Factory {
        /**
         * Scope passed to AppUtils.getGridNumFor to get listType.
         */
        private val SHOP_SCOPE = ContentKind.shop

        /**
         * The keys match the ones onCreate reads; searchVia may be null.
         */
        fun newInstance(searchFiltering: SearchFiltering,
                        searchVia: SearchViaLogData?): SearchResultFragment {
            val frag = SearchResultFragment()
            val args = Bundle()
            args.putParcelable("key_search_filtering", searchFiltering)
            args.putParcelable("key_search_via", searchVia)
            frag.arguments = args
            return frag
        }
    }
}
