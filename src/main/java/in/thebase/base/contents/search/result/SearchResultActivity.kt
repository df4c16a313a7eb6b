/*
 * Shows search results in a two-tab pager, where index 0 is logged as the item tab and index 1 as
 * the shop tab. The companion entry points pack a SearchResultItem, the operation type name, the
 * via data and a tab index into an Intent. onCreate reads these back, or restores only the saved
 * SearchFiltering, and resolves the mall category first when its id is non-negative. Only after
 * that does initSearchViews build the pager, because the adapter captures searchFiltering,
 * searchOperationType and searchVia when it is created. Filter results coming back on request code
 * 100 are pushed into the live fragments, which are found by pager tag.
 */
package `in`.thebase.base.contents.search.result

import analytics.AnalyticsManager
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import io.reactivex.disposables.CompositeDisposable
import app.analytics2.EventNameBuilder
import `in`.thebase.base.R
import `in`.thebase.base.contents.search.filtering.FilteringActivity
import `in`.thebase.base.infra.repository.RemoteConfigRepository
import `in`.thebase.base.model.InStockType
import `in`.thebase.base.model.MallCategory
import `in`.thebase.base.model.SearchFiltering
import `in`.thebase.base.model.SearchOperationType
import `in`.thebase.base.model.SearchSortType
import `in`.thebase.base.model.SearchViaLogData
import `in`.thebase.base.models.SearchResultItem
import `in`.thebase.base.view.activity.BaseActivity
import `in`.thebase.base.view.widget.CustomSearchField
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.deeplink.AppLog.logError
import app.deeplink.AppLog.logWtf
import app.navigation3.AppNavigator
import app.repository.MallCategoryRepository
import app.repository.SearchHistoryRepository
import app.analytics3.SearchFieldEvent
import app.search3.SearchResultPagerAdapter
import app.search.result.SearchResultFragment as SearchItemResultFragment
import app.search.result.SearchListener
import search.result.SearchResultFragment as SearchShopResultFragment
import app.notify.ToolbarController
import ui.SearchResultActivityBinding

class SearchResultActivity : BaseActivity(), SearchListener {
    /**
     * Inflated in onCreate, so anything that touches it before then fails on an uninitialised
     * lateinit.
     */
    lateinit var binding: SearchResultActivityBinding

    /**
     * Stays null unless the intent carries "search_via". It is not saved in instance state, so a
     * restored activity hands null to the adapter.
     */
    private var searchVia: SearchViaLogData? = null

    /**
     * Current tab index, 0 or 1. It is read from the intent and updated on page selection, and it
     * is passed to every new search so that the next page opens on the same tab. It is not saved,
     * so a restored activity starts again at 0.
     */
    private var tabPage = 0

    /**
     * Disposed in onDestroy.
     */
    @Inject
    lateinit var compositeDisposable: CompositeDisposable

    @Inject lateinit var repository: MallCategoryRepository
    @Inject lateinit var eventLogger: SearchHistoryRepository
    @Inject lateinit var remoteConfigRepository: RemoteConfigRepository

    @Inject lateinit var navigation: AppNavigator

    /**
     * 流石にタブの数ハードコードは治そうよ
     */
    private fun setupPager() = binding.searchResultPager.run pager@ {
        // The adapter takes the filtering, type and via values as they stand now. Calling this
        // before onCreate has finished setting them would build the tabs from the defaults.
        adapter = SearchResultPagerAdapter(this@SearchResultActivity,
                supportFragmentManager,
                searchFiltering,
                searchOperationType,
                searchVia)
        // With only two pages, this limit keeps both fragments attached, which lets
        // onActivityResult find either one by tag.
        offscreenPageLimit = 2

        /**
         * タブに表示させるのが店アイテムと商品なのでそれを前提としたロギングだが...
         */
        addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // A selection records both the screen view (trackTab) and the analytics event
            // (trackCurrentTab) for the newly shown tab.
            override fun onPageSelected(position: Int) {
                tabPage = position
                trackTab(position)
                trackCurrentTab()
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        // The listener is registered before this line, so a non-zero tabPage changes the item and
        // fires onPageSelected, which logs that tab.
        currentItem = tabPage

        binding.searchResultTabs.apply {
            setupWithViewPager(this@pager)
            setScrollPosition(tabPage, 0f, true)
        }
        // Setting the current item to 0 does not change the page, so onPageSelected never fires
        // for it. The event is logged here instead so the first tab is not missed.
        if (tabPage == 0) {
            trackCurrentTab()
        }
    }

    private fun initViews() {

        setupPager()

        binding.toolbarBinding.searchBar
            .searchField.findViewById<EditText>(R.id.focus_take)
            .also {
            // With a null key listener this field cannot be typed into, but it can still take
            // focus.
            it.keyListener = null
            it.requestFocus()
        }
    }

    /**
     * Builds the tag that onActivityResult expects the pager adapter to give the fragment at
     * index. For example, pager id 42 and index 1 give "android:switcher:42:1". If the adapter
     * names its fragments differently, the lookups return null and the filter update is skipped.
     */
    private fun getFragmentTag(
        viewPagerId: Int,
        index: Int
    ): String {
        return "android:switcher:$viewPagerId:$index"
    }

    /**
     * Only indices 0 and 1 have names. Any other index returns null, and every caller then skips
     * logging.
     */
    private fun getTabLogName(index: Int): String? {
        return if (index == 0) {
            "search_keyword_result_item"
        } else if (index == 1) {
            "search_keyword_result_shop"
        } else {
            null
        }
    }

    /**
     * Sends an AnalyticsManager event for tabPage, while trackTab records a screen through
     * secondaryHelper for any position it is given.
     */
    private fun trackCurrentTab() {
        val name = getTabLogName(tabPage)
        if (name != null) {
            AnalyticsManager.logEvent(name)
        }
    }

    private fun trackTab(pos: Int) {
        val name = getTabLogName(pos)
        if (name != null) {
            secondaryHelper.trackScreen(name)
        }
    }

    private fun setupKeywordSearch() {
        val keyword = searchFiltering.keyword
        // The hint falls back to the generic text when the keyword is null or "". For example,
        // null gives R.string.search_hint, while "shoes" gives "shoes". This runs from both
        // onResume and setupToolbar, so the field is set up more than once.
        val defaultHint = if (keyword == null || keyword.isEmpty()) {
            getString(R.string.search_hint)
        } else {
            keyword
        }
        setupSearchField(
            searchFiltering.keyword,
            defaultHint,
            true,
            true,
            object : CustomSearchField.SearchListener {
                override fun onSearchSubmit(v: View, word: String) {
                    // Opens a fresh search with INPUT and the KEYWORD pattern while keeping the
                    // current tab. The filtering argument is null, so the current filters are not
                    // carried over. After that the keyword event is logged.
                    navigation.openSearchPage(this@SearchResultActivity,
                        word,
                        SearchOperationType.INPUT,
                        SearchViaLogData(SearchViaLogData.Pattern.KEYWORD),
                        tabPage,
                        null)
                    AnalyticsManager.logEvent(
                        EventNameBuilder.buildEventName("search", "keyword"),
                        Bundle().apply {
                            putString("keyword", word)
                        }
                    )
                }

                override fun onFocusSearch(word: String) {
                    SearchFieldEvent()
                        .build().send()
                }

                override fun onQueryChanged(v: View, word: String) {
                    // do nothing
                }
            },
            this
        )
    }

    /**
     * Builds the pager first, then resets text_search to the generic hint whenever its focus
     * changes in either direction.
     */
    private fun initSearchViews() {
        initViews()
        binding.toolbarBinding.searchBar.searchField.findViewById<TextView>(R.id.text_search)
                .also {
                    it.setOnFocusChangeListener { _, _ ->
                        it.hint = getString(R.string.search_hint)
                    }
                }
    }

    private var searchFiltering: SearchFiltering = SearchFiltering()

    private var searchOperationType: SearchOperationType = SearchOperationType.INPUT

    /**
     * Callback from the result fragments. It shows the new keyword as the hint, then opens a new
     * search page with the given filtering and type, keeping the current tab.
     */
    override fun onSearch(
        searchFiltering: SearchFiltering,
        type: SearchOperationType,
        searchVia: SearchViaLogData
    ) {
        binding.toolbarBinding.searchBar.searchField.findViewById<TextView>(R.id.text_search)
                .apply {
                    hint = searchFiltering.keyword
                }
        navigation.openSearchPage(this,
            searchFiltering.keyword,
            type,
            searchVia,
            tabPage,
            searchFiltering)

    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results for request code 100 are handled, and FilteringActivity.readResult parses
        // them. A null parse leaves everything unchanged.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                FilteringActivity.readResult(data)?.let { filtering ->
                    searchFiltering = filtering

                    binding.searchResultPager.also { pager ->
                        when (searchFiltering.kind) {
                            SearchFiltering.FilteringKind.ITEM -> {
                                (supportFragmentManager.findFragmentByTag(
                                    getFragmentTag(pager.id, 0)
                                ) as? SearchItemResultFragment)?.updateSearchFiltering(searchFiltering)
                            }
                            SearchFiltering.FilteringKind.SHOP -> {
                                (supportFragmentManager.findFragmentByTag(
                                    getFragmentTag(pager.id, 1)
                                ) as? SearchShopResultFragment)?.applyFilter(searchFiltering)
                            }
                            else -> {
                            }
                        }
                    }


                }
            }
        }
        // Runs for every request code, including 100.
        super.onActivityResult(requestCode, resultCode, data)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.injectSearchResultActivity(this)
        binding = SearchResultActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The restore path returns early and skips intent parsing and the category lookup.
        // tabPage, searchOperationType and searchVia stay at 0, INPUT and null.
        if (savedInstanceState != null) {
            savedInstanceState.getParcelable<SearchFiltering>("key_search_filtering")?.let {
                searchFiltering = it
                initSearchViews()
                return
            }
        }
        // With no extras there is nothing to search, so the activity finishes.
        val extras = intent?.extras ?: run {
            finish()
            return
        }
        tabPage = extras.getInt("key_tab_page", 0)
        trackTab(tabPage)
        // A null inStockType falls back to the value from remote config. start() always passes
        // null, so searches launched that way always use the config value.
        extras.getParcelable<SearchResultItem>("search_result_item")?.let { item ->
            searchFiltering = SearchFiltering(
                    item.keyword,
                    item.mallCategory,
                    item.maxPrice,
                    item.minPrice,
                    item.searchSortType,
                    item.inStockType ?: remoteConfigRepository.inStockType,
                    item.campaign,
                    item.kind,
                    item.filteredConditionFlagContainer
            )
        }
        extras.getString("search_type")?.let {
            // valueOf throws on an unknown name. launchActivity always writes an enum's name, so
            // launches from the companion round-trip.
            searchOperationType = SearchOperationType.valueOf(it)
        }
        extras.getParcelable<SearchViaLogData>("search_via")?.let {
            searchVia = it
        }
        val mallCategoryId = searchFiltering.mallCategory.id
        // A non-negative id triggers an async fetch of the full category, and the views are built
        // only after it succeeds. On a miss or an exception, only a log is written and
        // initSearchViews is not called. A negative id builds the views immediately.
        if (mallCategoryId >= 0) {
            lifecycleScope.launch {
                try {
                    val mallCategory = repository.getCategoryWithId(mallCategoryId)
                    if (mallCategory != null) {
                        searchFiltering.mallCategory = mallCategory
                        initSearchViews()
                    } else {
                        logWtf("mallCategoryが見つかりませんでした")
                    }
                } catch (ce: CancellationException) {
                    throw ce
                } catch (e: Exception) {
                    logError(e)
                }
            }
        } else {
            initSearchViews()
        }
    }

    override fun onDestroy() {
        // Disposed before super so subscriptions end while the activity still exists.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    /**
     * When a dialog closes, the screen view for the current tab is recorded again.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        val name = getTabLogName(tabPage)
        if (name != null) {
            secondaryHelper.trackScreen(name)
        }
    }

    override fun onPause() {
        super.onPause()
        toolbarController.refreshSearchPane()
    }

    override fun onResume() {
        super.onResume()
        toolbarController.refreshSearchPane()
        setupKeywordSearch()
        // This listener sits on the search field itself and resets the hint of its text_search
        // child on any focus change. It is installed again on every resume.
        binding.toolbarBinding.searchBar.searchField.setOnFocusChangeListener { view, _ ->
            view.findViewById<TextView>(R.id.text_search).hint = getString(R.string.search_hint)
        }
        invalidateOptionsMenu()
        // Records the current tab's screen on every resume. Unknown indices give null and are
        // skipped.
        getTabLogName(tabPage)?.apply { secondaryHelper.trackScreen(this) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only the filtering is saved; this is what the restore branch in onCreate reads back.
        outState.putParcelable("key_search_filtering", searchFiltering)
        super.onSaveInstanceState(outState)
    }

    override fun setupToolbar(toolbarController: ToolbarController?) {
        super.setupToolbar(toolbarController)
        setBackButtonVisible(true)
        toolbarController?.also {
            // The title shows the keyword, and the cart pane is added.
            it.setTitleText(searchFiltering.keyword)
            it.refreshSearchPane()
            it.addSidePane(ToolbarController.PaneType.CART)
        }
        setupKeywordSearch()
    }

    companion object {
        @JvmStatic
        fun start(
            context: Context,
            searchFiltering: SearchFiltering,
            searchOperationType: SearchOperationType,
            searchVia: SearchViaLogData
        ) {
            // Copies the filtering field by field but passes null for inStockType, so onCreate
            // substitutes the remote config value.
            launchActivity(
                context, SearchResultItem(searchFiltering.keyword, searchFiltering.mallCategory, searchFiltering.maxPrice, searchFiltering.minPrice, searchFiltering.searchSortType, null, searchFiltering.campaign, searchFiltering.kind, searchFiltering.filteredConditionFlagContainer),
                searchOperationType,
                searchVia
            )
        }

        fun startWithSearchCondition(
            context: Context,
            word: String?,
            mallCategoryId: Int,
            maxPrice: Long,
            minPrice: Long,
            sortType: SearchSortType,
            inStockType: InStockType?,
            campaign: String?,
            searchOperationType: SearchOperationType,
            searchVia: SearchViaLogData
        ) {
            // Only the category id is known here. onCreate fetches the full MallCategory when the
            // id is non-negative.
            val searchResultItem = SearchResultItem().apply {
                keyword = word
                this.maxPrice = maxPrice
                this.minPrice = minPrice
                this.searchSortType = sortType
                this.inStockType = inStockType
                this.campaign = campaign
                mallCategory = MallCategory(mallCategoryId)
            }
            launchActivity(context, searchResultItem, searchOperationType, searchVia)

        }

        /**
         * keywordのみ指定
         */
        fun startWithKeywordOnly(context: Context, word: String?) {
            val searchResultItem = SearchResultItem().apply {
                keyword = word
            }
            // Opens on tab index 1, the one logged as search_keyword_result_shop, with the default
            // INPUT type.
            launchActivity(
                context, searchResultItem,
                searchVia = SearchViaLogData(
                    SearchViaLogData.Pattern.KEYWORD
                ),
                tabPage = 1
            )
        }

        /**
         * 商品/店タブを直接指定する場合
         */
        @JvmStatic
        fun startWithFiltering(
            context: Context,
            word: String?,
            searchOperationType: SearchOperationType,
            searchVia: SearchViaLogData,
            tabPage: Int,
            argumentSearchFiltering: SearchFiltering?
        ) {
            val searchResultItem = SearchResultItem().apply {
                keyword = word
            }
            if (argumentSearchFiltering != null) {
                // Only the mall category is taken from the given filtering. Price, sort, stock and
                // campaign are not carried over.
                searchResultItem.mallCategory = argumentSearchFiltering.mallCategory
            }
            launchActivity(
                context,
                searchResultItem,
                searchOperationType,
                searchVia,
                tabPage
            )
        }

        /**
         * キーワードのみ指定の場合
         */
        @JvmStatic
        fun startWithKeyword(
            context: Context,
            word: String?,
            searchOperationType: SearchOperationType,
            searchVia: SearchViaLogData
        ) {
            val searchResultItem = SearchResultItem().apply {
                keyword = word
            }
            launchActivity(context, searchResultItem, searchOperationType, searchVia)
        }

        /**
         * These extra keys must match the ones onCreate reads. The operation type travels as its
         * enum name, and tabPage defaults to 0.
         */
        private fun launchActivity(
            context: Context,
            searchResultItem: SearchResultItem?,
            searchOperationType: SearchOperationType = SearchOperationType.INPUT,
            searchVia: SearchViaLogData,
            tabPage: Int = 0
        ) {
            val intent = BaseActivity.createIntent(context, SearchResultActivity::class.java)
            intent.apply {
                putExtra("search_result_item", searchResultItem)
                putExtra("search_type", searchOperationType.name)
                putExtra("search_via", searchVia)
                putExtra("key_tab_page", tabPage)
            }.also {
                context.startActivity(it)
            }
        }
    }
}
