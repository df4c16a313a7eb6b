/*
 * Holds the working SearchFiltering for a search filter screen and shows it as a list through
 * SearchFilteringAdapter. The filtering comes from the arguments, or from saved state after
 * recreation, and is written back in onSaveInstanceState. Each change replaces one field of that
 * object; category, sort and stock changes also rebuild the adapter, while price changes only
 * update the value and its flag. Category, sort and stock arrive by direct method calls, while
 * prices and clearing arrive by EventBus; a ReloadEvent posts the current filtering back out as a
 * SearchFilteringEvent.
 */
package `in`.thebase.base.contents.search.filtering

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.Subscribe
import `in`.thebase.base.api.ApiErrorHandler
import `in`.thebase.base.model.FilteredConditionFlagContainer
import `in`.thebase.base.model.InStockType
import `in`.thebase.base.model.MallCategory
import `in`.thebase.base.model.SearchFiltering
import `in`.thebase.base.model.SearchSortType
import `in`.thebase.base.view.fragment.BaseFragment
import javax.inject.Inject
import app.navigation.AppNavigator
import org.greenrobot.eventbus.ThreadMode
import search2.SearchFilteringAdapter
import ui.FragmentSearchFilteringBinding
import app.deeplink.AppLog
import app.deeplink.EventBusHelper

class SearchFilteringFragment : BaseFragment() {

    @Inject
    lateinit var apiErrorHandler: ApiErrorHandler
    @Inject
    lateinit var compositeDisposable: CompositeDisposable
    @Inject
    lateinit var navigator: AppNavigator

    private var binding: FragmentSearchFilteringBinding? = null
    /**
     * When true, clearing keeps the category the screen was opened with instead of the cleared
     * value.
     */
    private var isTopCategoryFix = false

    private var filtering: SearchFiltering = SearchFiltering()
    /**
     * Overwritten in onCreate with the category from the arguments.
     */
    private var defaultMallCategory: MallCategory = filtering.mallCategory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.injectSearchFilteringFragment(this)

        arguments?.run {
            getParcelable<SearchFiltering>("key_filtering")?.let {
                filtering = it
            }
            isTopCategoryFix = getBoolean("key_is_top_category_fix")
        }
        // This is set after reading the arguments but before restoring saved state. It therefore
        // holds the category the screen was opened with, not one the user picked before
        // recreation.
        defaultMallCategory = filtering.mallCategory
        // Saved state wins over the arguments, so edits made before a configuration change or
        // process restore are kept.
        savedInstanceState?.run {
            getParcelable<SearchFiltering>("key_filtering")?.let {
                filtering = it
            }
        }

        EventBusHelper.registerSafely(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSearchFilteringBinding.inflate(inflater, container, false)
        initViews()
        return binding?.root
    }

    override fun onDestroy() {
        EventBusHelper.unregisterSafely(this)
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable("key_filtering", filtering)
        super.onSaveInstanceState(outState)
    }

    private fun initViews() {
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.layoutManager = layoutManager

        val adapter = SearchFilteringAdapter(requireContext()).apply {
            // Each later change that must show in the list builds a fresh adapter this same way,
            // rather than updating this one.
            setFiltering(filtering, navigator)
        }
        binding?.recyclerView?.adapter = adapter
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClearFilteringEvent(event: EventBusHelper.LoginStateEvent) {
        AppLog.logVerbose("onClearFilteringEvent")
        filtering.clear()

        filtering.filteredConditionFlagContainer.resetAllFlag()

        // A fixed top category survives clearing
        if (isTopCategoryFix) {
            filtering.mallCategory = defaultMallCategory
        }

        val context = requireContext()
        val adapter = SearchFilteringAdapter(context).apply {
            setFiltering(filtering, navigator)
        }
        binding?.recyclerView?.adapter = adapter
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDoneFilteringEvent(event: EventBusHelper.ReloadEvent) {
        AppLog.logVerbose("onDoneFilteringEvent : $filtering")
        // Runs on a ReloadEvent and hands the current filtering, including any unchanged defaults,
        // to subscribers of SearchFilteringEvent.
        EventBusHelper.postEvent(EventBusHelper.SearchFilteringEvent(filtering))

    }

    /**
     * Not an EventBus subscriber, so the caller must invoke it directly; requireContext throws if
     * the fragment is not attached.
     */
    fun onSelectedFilteringMallCategoryEvent(mallCategory: MallCategory) {
        AppLog.logVerbose("onSelectedFilteringMallCategoryEvent")
        filtering.mallCategory = mallCategory

        val context = requireContext()
        val adapter = SearchFilteringAdapter(context).apply {
            setFiltering(filtering, navigator)
        }
        binding?.recyclerView?.adapter = adapter

        filtering.filteredConditionFlagContainer.isMallCategoryFiltered = FilteredConditionFlagContainer.isFilteredMallCategory(mallCategory.id)
    }

    fun onSelectedFilteringSortEvent(searchSortType: SearchSortType) {
        AppLog.logVerbose("onSelectedFilteringSortEvent")
        filtering.searchSortType = searchSortType
        val context = requireContext()
        val adapter = SearchFilteringAdapter(context).apply {
            setFiltering(filtering, navigator)
        }
        binding?.recyclerView?.adapter = adapter
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectedFilteringMaxPriceEvent(event: EventBusHelper.MaxPriceEvent) {
        AppLog.logVerbose("onSelectedFilteringMaxPriceEvent")
        // Unlike the category, sort and stock handlers, this does not rebuild the adapter; only
        // the value and its filtered flag change.
        filtering.maxPrice = event.maxPrice

        filtering.filteredConditionFlagContainer.isMaxPriceFiltered = FilteredConditionFlagContainer.isFilteredMaxPrice(event.maxPrice)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectedFilteringMinPriceEvent(event: EventBusHelper.MinPriceEvent) {
        AppLog.logVerbose("onSelectedFilteringMinPriceEvent")
        filtering.minPrice = event.minPrice

        filtering.filteredConditionFlagContainer.isMinPriceFiltered = FilteredConditionFlagContainer.isFilteredMinPrice(event.minPrice)
    }

    /**
     * Called directly, like the category and sort methods; the stock flag is recomputed from the
     * new type after the list is rebuilt.
     */
    fun onSelectedFilteringStockEvent(inStockType: InStockType) {
        AppLog.logVerbose("onSelectedFilteringStockEvent")
        filtering.inStockType = inStockType

        val context = requireContext()
        val adapter = SearchFilteringAdapter(context).apply {
            setFiltering(filtering, navigator)
        }
        binding?.recyclerView?.adapter = adapter

        filtering.filteredConditionFlagContainer.isInStockTypeFiltered = FilteredConditionFlagContainer.isFilteredInStockType(inStockType)
    }

    companion object {

        fun newInstance(searchFiltering: SearchFiltering, isTopCategoryFix: Boolean): SearchFilteringFragment {
            val args = Bundle().apply {
                // onCreate reads both keys, and the filtering key is also the one used for saved
                // state.
                putParcelable("key_filtering", searchFiltering)
                putBoolean("key_is_top_category_fix", isTopCategoryFix)
            }
            return SearchFilteringFragment().apply { arguments = args }
        }
    }

}
