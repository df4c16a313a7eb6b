/*
 * Shows autocomplete suggestions for the toolbar keyword in a RecyclerView. Each query cancels the
 * pending request, clears the collected items and asks the repository again on a new thread.
 * Results come back on the main thread and are wrapped into suggestion items by type; on
 * completion they are bound and copied into the adapter. Trend keywords from the view model are
 * fetched only after a load finishes or fails, and each emission is inserted as the first row. The
 * host activity is told of resume and pause, and wasResumed lets it hold back queries until the
 * first resume.
 */
package `in`.thebase.base.contents.search.autocomplete

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsManager
import app.deeplink.AppLog
import app.navigation.AppNavigator
import app.repository.SearchAutocompleteRepository
import app.repository.SearchHistoryRepository
import search.OnItemRemovedListener
import app.ui.recycler.BaseViewHolder
import app.ui.recycler.LinearRecyclerController
import app.ui.recycler.ObservableAdapter
import app.ui.recycler.RecyclerController
import app.searchautocomplete.AutocompCategoryViewHolder
import app.searchautocomplete.AutocompHistoryViewHolder
import app.searchautocomplete.AutocompKeywordViewHolder
import app.searchautocomplete.AutocompShopViewHolder
import `in`.thebase.base.R
import app.search2.CategorySuggestItem
import app.search2.HistorySuggestItem
import app.search2.ShopSuggestItem
import app.search2.SearchSuggestHolder
import app.search2.SearchSuggestItem
import garvivio.GarviVioClickListener
import garvivio.GarviVioListViewHolder
import garvivio.GarviVioListItem
import garvivio.GarviVioViewModel
import `in`.thebase.base.models.SearchAutocompleteItem
import `in`.thebase.base.models.SearchAutocompleteType
import `in`.thebase.base.models.GarviVio
import `in`.thebase.base.view.fragment.BaseFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Acts as the click listener for trend keyword rows, which is why it passes itself to each
 * GarviVioListItem.
 */
class SearchAutocompleteFragment : BaseFragment(), GarviVioClickListener {

    /////////////////////////////////////////////////////////////
    // Interface
    interface SearchAutocompleteHost {
        fun onResumeFragment()
        fun onPauseFragment()
    }

    @Inject
    lateinit var garviVioViewModel: GarviVioViewModel

    @Inject
    lateinit var searchAutocompleteRepository: SearchAutocompleteRepository

    @Inject
    lateinit var searchHistoryRepository: SearchHistoryRepository

    @Inject
    lateinit var navigator: AppNavigator

    @Inject
    lateinit var faClient: AnalyticsManager

    /**
     * Set in onAttach only when the context implements the host interface, and cleared in
     * onDetach.
     */
    private var host: SearchAutocompleteHost? = null

    /**
     * Items collected from the current request. They reach the adapter only in refreshItems.
     */
    private val searchItems: MutableList<SearchSuggestItem> = mutableListOf()
    private var recyclerController: RecyclerController? = null
    private val disposables = CompositeDisposable()
    /**
     * Each request subscribes on a new thread from this scheduler.
     */
    private val backgroundScheduler = Schedulers.newThread()
    private var keyword = ""
    /**
     * Set on the first onResume and never reset.
     */
    private var resumedOnce = false

    /**
     * Does nothing without a context. The stream may emit several lists, and addSearchItems
     * appends each one. Only completion calls refreshItems, so an error leaves the adapter as it
     * was and is just logged.
     */
    private fun loadSuggestions() {
        context?.run {
            searchAutocompleteRepository.searchAutocomplete(keyword)
                .subscribeOn(backgroundScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { items ->
                        addSearchItems(items)
                    },
                    { throwable ->
                        logError(throwable)
                    },
                    {
                        refreshItems()
                    }
                )?.addTo(disposables)
        }
    }

    /**
     * Wraps each repository item in the suggestion class for its type. Every item gets the
     * context, navigator, analytics client and history repository.
     */
    private fun addSearchItems(items: List<SearchAutocompleteItem>) {
        context?.run {
            val spcifis = items.map { b ->
                when (b.type) {
                    SearchAutocompleteType.SUGGEST_WORD -> {
                        SearchSuggestHolder(
                            this,
                            navigator,
                            faClient,
                            searchHistoryRepository,
                            b,
                            null
                        )
                    }
                    SearchAutocompleteType.CATEGORY -> {
                        CategorySuggestItem(
                            this,
                            navigator,
                            faClient,
                            searchHistoryRepository,
                            b,
                            null
                        )
                    }
                    SearchAutocompleteType.SHOP -> {
                        ShopSuggestItem(
                            this,
                            navigator,
                            faClient,
                            searchHistoryRepository,
                            b
                        )
                    }
                    SearchAutocompleteType.HISTORY -> {
                        HistorySuggestItem(
                            this,
                            navigator,
                            faClient,
                            searchHistoryRepository,
                            b,
                            object : OnItemRemovedListener {
                                // Scans the adapter's list for history rows with the same keyword
                                // and keeps the index of the last match. With rows [history "a",
                                // keyword, history "a"], index 2 is removed. The list is redrawn
                                // even if nothing matched.
                                override fun onItemRemoved() {
                                    // Drop the matching history row from the list shown
                                    recyclerController?.adapter?.run {
                                        val adapterItem = b
                                        var foundId = -1
                                        this.items.forEachIndexed { index, searchSuggestItem ->
                                            if (searchSuggestItem is HistorySuggestItem
                                                && searchSuggestItem.keyword == adapterItem.keyword) {
                                                foundId = index
                                            }
                                        }
                                        if (foundId >= 0) this.items.removeAt(foundId)
                                        notifyDataSetChanged()
                                    }
                                }
                            },
                            null
                        )
                    }
                }
            }
            searchItems.addAll(spcifis)
        }
    }

    /**
     * Numbers each item by its position, then replaces the adapter's whole contents, which also
     * drops any trend row added before. Trend keywords are fetched here, after the clear, and only
     * while the view model reports loading.
     */
    private fun refreshItems() {
        searchItems.onEachIndexed { index, searchSuggestItem ->
            searchSuggestItem.bindItem(index)
        }
        recyclerController?.adapter?.run {
            items?.clear()
            items?.addAll(searchItems)
            notifyDataSetChanged()
        }
        if (garviVioViewModel.isLoading()) {
            garviVioViewModel.fetchTrendKeywords()
        }
    }

    /**
     * Failure path of loadSuggestions. The error is logged as fatal and trend keywords are still
     * fetched, but the list is not refreshed.
     */
    private fun logError(throwable: Throwable) {
        AppLog.logFatal(throwable)
        if (garviVioViewModel.isLoading()) {
            garviVioViewModel.fetchTrendKeywords()
        }
    }

    /**
     * Used at setup and for an empty keyword. Clearing the disposables first cancels the previous
     * request, so its late results can't be added to the new list. Unlike startSearch, it also
     * calls startLoading on the trend view model.
     */
    private fun resetSearch() {
        disposables.clear()
        searchItems.clear()
        loadSuggestions()
        garviVioViewModel.startLoading()
    }

    /**
     * Does the same reset as resetSearch for a non-empty keyword, without touching the trend view
     * model.
     */
    private fun startSearch(keyword: String) {
        this.keyword = keyword
        disposables.clear()
        searchItems.clear()
        loadSuggestions()
    }

    private fun setupView(rootView: View) {
        setupRecyclerView(rootView)
        resetSearch()
    }

    /**
     * The controller is created only if the layout has a recycler and a context exists. Otherwise
     * later adapter updates are skipped.
     */
    private fun setupRecyclerView(rootView: View) {
        rootView.findViewById<RecyclerView>(R.id.recycler)?.let { recyclerView ->
            context?.run {
                recyclerController = LinearRecyclerController(
                    this,
                    recyclerView,
                    LinearLayoutManager(this),
                    SearchAutocompleteAdapter(this)
                )
            }
        }

        // Bound to the view's lifecycle, so emissions stop after onDestroyView. Each emission
        // inserts another trend row at position 0 without removing an earlier one. If one emission
        // follows a refresh with three suggestions, the list has four rows, trend first.
        garviVioViewModel.trendKeywords.observe(viewLifecycleOwner) { trendKeywords ->
            recyclerController?.adapter?.apply {
                items?.add(
                    0,
                    GarviVioListItem(
                        this@SearchAutocompleteFragment, trendKeywords, 1
                    )
                )
                notifyDataSetChanged()
            }
        }
    }

    override fun onGarviVioClick(garviVio: GarviVio, index: Int) {
        garviVioViewModel.openGarviVio(garviVio, index)
    }

    /**
     * Lets the host ignore query changes until this fragment has resumed once.
     */
    fun wasResumed(): Boolean {
        return resumedOnce
    }

    /**
     * Null or empty text resets the keyword to empty and reloads like the initial setup. For
     * example, clearing the field after typing "ab" calls resetSearch.
     */
    fun search(keyword: String?) {
        if (keyword == null || keyword.isEmpty()) {
            this.keyword = ""
            resetSearch()
        } else {
            startSearch(keyword)
        }
    }

    /**
     * Any other context leaves host null, and resume and pause then notify nobody.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SearchAutocompleteHost) {
            host = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen here, before onCreateView, because setupView uses the injected
        // repositories and view model.
        component.injectAutocompleteFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater
            .inflate(R.layout.fragment_search_history, container, false)

        // Builds the list and starts the first empty-keyword load each time the view is created.
        setupView(rootView)

        return rootView
    }

    /**
     * Cancels the running request and drops the controller, so a history row's remove callback
     * after this finds no adapter to change.
     */
    override fun onDestroyView() {
        disposables.clear()
        searchItems.clear()
        recyclerController = null
        super.onDestroyView()
    }

    override fun onDetach() {
        host = null
        super.onDetach()
    }

    override fun onPause() {
        host?.onPauseFragment()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        host?.onResumeFragment()
        resumedOnce = true
    }

    /**
     * Maps each row class's view type to its view holder. Unknown types go to ObservableAdapter.
     */
    private class SearchAutocompleteAdapter(
        context: Context
    ) : ObservableAdapter(context) {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolder<*> {
            return when (viewType) {
                GarviVioListItem.recyclerListId -> {
                    GarviVioListViewHolder(context, parent)
                }
                CategorySuggestItem.getRecyclerId() -> {
                    AutocompCategoryViewHolder(context, parent)
                }
                ShopSuggestItem.getRecyclerId() -> {
                    AutocompShopViewHolder(context, parent)
                }
                HistorySuggestItem.getRecyclerId() -> {
                    AutocompHistoryViewHolder(context, parent)
                }
                SearchSuggestHolder.recyclerId -> {
                    AutocompKeywordViewHolder(context, parent)
                }
                else -> {
                    super.onCreateViewHolder(parent, viewType)
                }
            }
        }

        /**
         * The casts rely on getItemViewType returning the id of the item's own class at that
         * position; a mismatch would throw.
         */
        override fun onBindViewHolder(viewHolder: BaseViewHolder<*>, position: Int) {
            when (getItemViewType(position)) {
                GarviVioListItem.recyclerListId -> {
                    (viewHolder as GarviVioListViewHolder)
                        .bind(getItem(position) as GarviVioListItem)
                }
                CategorySuggestItem.getRecyclerId() -> {
                    (viewHolder as AutocompCategoryViewHolder)
                        .bind(getItem(position) as CategorySuggestItem)
                }
                ShopSuggestItem.getRecyclerId() -> {
                    (viewHolder as AutocompShopViewHolder)
                        .bind(getItem(position) as ShopSuggestItem)
                }
                HistorySuggestItem.getRecyclerId() -> {
                    (viewHolder as AutocompHistoryViewHolder)
                        .bind(getItem(position) as HistorySuggestItem)
                }
                SearchSuggestHolder.recyclerId -> {
                    (viewHolder as AutocompKeywordViewHolder)
                        .bind(getItem(position) as SearchSuggestHolder)
                }
                else -> {
                    super.onBindViewHolder(viewHolder, position)
                }
            }
        }
    }

    companion object {
        /**
         * Takes no arguments; the keyword comes later through search.
         */
        fun create() = SearchAutocompleteFragment()
    }
}
