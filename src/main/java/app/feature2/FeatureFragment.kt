/*
 * Shows a feature's items as a grid of cards, loading pages from FeatureViewModel and keeping each
 * card's favorite flag in step with events from AppEventBus. onCreate reads the Feature that
 * create put into the arguments, along with the column count. onCreateView inflates the binding,
 * attaches the view model and builds the grid controller, registering this fragment as the
 * load-more listener through which page numbers arrive. Each loaded page goes through
 * handleLoadResult, which may add a header, appends cards and applies the stored favorite ids. A
 * failed load shows a toast and finishes the activity.
 */
package app.feature2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.couponlist.FavoriteViewModel2
import app.couponlist.ItemCardViewModel
import app.decoration.GridSpacingDecoration
import app.decoration.ItemListeners
import app.deeplink.AppEventBus
import app.deeplink.AppLog
import app.deeplink.AppUtils
import app.deeplink.Event
import app.deeplink.FavoriteState
import app.deeplink.RefreshEvent
import app.deeplink.ReloadEvent
import app.deeplink.SelectionState
import app.deeplink.ToastHelper
import itemdetail.ItemDetailNavigator
import favorite.FavoriteItemsAllRepository
import app.notify.ScreenNames
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import app.ui.recycler.BaseViewHolder
import app.ui.recycler.GridRecyclerController
import app.ui.recycler.ObservableAdapter
import app.viewholder.ItemCardViewHolder
import `in`.thebase.base.R
import `in`.thebase.base.api.ApiErrorHandler
import `in`.thebase.base.api.ResponseError
import `in`.thebase.base.contents_external.retrofit.RetrofitException
import `in`.thebase.base.models.Feature
import `in`.thebase.base.view.fragment.BaseFragment
import javax.inject.Inject
import ui.FeatureFragmentBinding

class FeatureFragment : BaseFragment(), ItemListeners.OnLoadMoreListener, FavoriteViewModel2.FavoriteSelectListener {
    
    @Inject
    lateinit var viewModel: FeatureViewModel
    @Inject
    lateinit var favRepository: FavoriteItemsAllRepository
    @Inject
    lateinit var apiErrorHandler: ApiErrorHandler
    /**
     * Column count from AppUtils.getGridNum, set in onCreate; it sizes the GridLayoutManager and
     * is passed to every header model, and stays 0 if onCreate had no context or arguments.
     */
    private var spanCount = 0
    private var feature: Feature? = null
    /**
     * Page-load subscriptions live for the whole fragment and are disposed only in onDestroy.
     */
    private val disposables = CompositeDisposable()
    /**
     * Replaced after disposal in onDestroyView because a disposed CompositeDisposable disposes
     * anything added later, and the next onCreateView adds to it again.
     */
    private var viewDisposables = CompositeDisposable()
    private var gridDecoration: GridSpacingDecoration? = null
    private lateinit var binding: FeatureFragmentBinding
    private var trackingKey: String? = null
    /**
     * Set in setupRecycler only when a context exists; any method reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var rm: GridRecyclerController
    
    /**
     * Applies a partial map: cards whose id is missing from the map keep their state, e.g. map
     * {"a" to true} marks card "a" and leaves card "b" as it was.
     */
    private fun updateFavoriteStates(map: Map<String, Boolean>) {
        if (isFragmentUnavailable()) return
        
        rm.items.filterIsInstance<ItemCardViewModel>()
            .filter { map.contains(it.id) }
            .forEach { vm ->
                val id = vm.id
                if (id != null) {
                    vm.setFavorited(map[id] ?: return@forEach)
                }
            }
    }
    
    /**
     * For a RetrofitException the message is the ResponseError's user message from
     * apiErrorHandler; any other error, or a null or empty message, falls back to
     * feature_error_get. A toast and finishing the activity happen only while both context and
     * activity are present.
     */
    private fun showError(e: Throwable) {
        val message = when (e) {
            is RetrofitException -> {
                when (val baseError = apiErrorHandler.handleError(e)) {
                    is ResponseError -> baseError.error?.userMessage ?: baseError.error?.userMessage
                    else -> null
                }
            }
            else -> null
        }
        
        AppLog.logFatal(e)
        val errorMessage = if (message.isNullOrEmpty()) getString(R.string.feature_error_get) else message
        val ctx = context
        val act = activity
        if (ctx != null && act != null) {
            ToastHelper.showText(ctx, errorMessage)
            if (!act.isFinishing) act.finish()
        }
    }
    
    /**
     * Runs on the main thread once per page. An empty page changes nothing but a single insert
     * notification when resetAdapter returns true. A non-empty page appends cards, reapplies
     * favorites and redraws the whole adapter.
     */
    private fun handleLoadResult(res: FeatureViewModel.LoadResult, pg: Int) {
        if (isFragmentUnavailable()) return
        
        // A feature opened without its main data gets it from the first page, and a header on top
        if (feature != null && pg == 1 && !feature!!.hasMainData()) {
            rm.refreshData()
            val headerModel = FeatureHeaderViewModel(res.feature ?: feature!!, spanCount)
            // The header above is built from the loaded feature, and later page-1 loads test
            // hasMainData on the loaded feature.
            feature = res.feature
            // Going in at index 0 after refreshData places the header above the first page's
            // cards.
            rm.items.add(0, headerModel)
        }
        
        if (res.items.isEmpty()) {
            if (rm.resetAdapter()) {
                val adapter = rm.adapter
                adapter.notifyItemInserted(adapter.items.size)
            }
        } else {
            rm.refreshData()
            if (pg == 1) {
                // Only the first page scrolls, by the decoration's spacing, so later pages keep
                // the user's position.
                gridDecoration?.let { rm.scrollTo(it.spacing) }
            }
            rm.adapter.addItems(res.items)
            rm.notifyLayout()
            // Favorite flags come from the repository after the page is added, so the new cards
            // show stored favorites before the full redraw below.
            applyFavoriteSet(favRepository.getFavoriteIds())
            rm.adapter.notifyDataSetChanged()
        }
    }
    
    /**
     * Locks on the fragment instance, so concurrent calls build their subscriptions one at a time;
     * the request runs on the io scheduler and results return on the main thread.
     */
    @Synchronized
    private fun loadFeatures(pg: Int) {
        // Pages requested while no feature is held load nothing.
        if (feature != null) {
            disposables.add(
                viewModel.loadFeature(feature!!.id, pg)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { result -> handleLoadResult(result, pg) },
                        { error -> showError(error) }
                    )
            )
        }
    }
    
    private fun subscribeToEvents() {
        // The recycler is built first so rm exists before any event reaches processEvent.
        setupRecycler()
        viewDisposables.add(
            AppEventBus.observeEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ processEvent(it) }, { AppLog.logFatal(it) })
        )
    }
    
    private fun setupRecycler() {
        // Its spacing is reused as the page-1 scroll offset, and it is cleared in onDestroyView.
        gridDecoration = GridSpacingDecoration.of(binding.recyclerView, R.dimen.card_grid_margin)
        context?.let { ctx ->
            val adapter = FeatureAdapter(ctx)
            
            // The header is added here only when the feature already has main data; otherwise
            // handleLoadResult adds it when page 1 arrives.
            feature?.let { feat ->
                if (feat.hasMainData()) {
                    adapter.addItem(FeatureHeaderViewModel(feat, spanCount))
                }
            }
            
            rm = GridRecyclerController(ctx, binding.recyclerView, GridLayoutManager(ctx, spanCount), adapter)
            rm.setup(0, this)
        }
    }
    
    /**
     * Events arrive on the main thread; types not listed are ignored.
     */
    private fun processEvent(event: Event) {
        when (event) {
            is FavoriteState -> updateFavoriteStates(event.map)
            is SelectionState -> applyFavoriteSet(event.set)
            is RefreshEvent -> resetList()
            is ReloadEvent -> resetList()
        }
    }
    
    /**
     * Refresh and reload both clear every item, restore the header when the feature has main data,
     * and call setup again with 0 as setupRecycler does.
     */
    private fun resetList() {
        rm.resetAdapter()
        rm.adapter.clearItems()
        rm.adapter.notifyDataSetChanged()
        feature?.let { feat ->
            if (feat.hasMainData()) {
                rm.adapter.addItem(FeatureHeaderViewModel(feat, spanCount))
                rm.adapter.notifyItemChanged(0)
            }
        }
        rm.setup(0, this)
    }
    
    /**
     * Treats the set as complete: each card with an id becomes favorited exactly when its id is in
     * the set, so set {"a"} also unfavorites card "b".
     */
    private fun applyFavoriteSet(set: Set<String>) {
        if (isFragmentUnavailable()) return
        
        rm.items.filterIsInstance<ItemCardViewModel>()
            .forEach { vm ->
                val id = vm.id
                if (id != null) {
                    vm.setFavorited(set.contains(id))
                }
            }
    }
    
    override fun onLoadMore(pg: Int) = loadFeatures(pg)
    
    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        component.injectFeatureFragment(this)
        // Nothing is read without a context. Without arguments a toast is shown and back is
        // pressed instead.
        context?.let { ctx ->
            arguments?.let { args ->
                @Suppress("DEPRECATION")
                feature = args.getParcelable("key_data")
                spanCount = AppUtils.getGridNum(ctx)
                trackingKey = ScreenNames.getScreenName(FeatureFragment::class.java)
            } ?: run {
                ToastHelper.showStringRes(context, R.string.feature_error_get)
                val act = activity ?: return
                if (!act.isFinishing) act.onBackPressed()
            }
        }
    }
    
    /**
     * Passes binding.root as the root view, so it needs the view to have been created.
     */
    override fun onFavoriteSelected(itemId: String, itemName: String, itemImageUrl: String?) {
        val navigator = ItemDetailNavigator(requireContext())
        navigator.navigate(
            rootView = binding.root,
            itemId = itemId,
            itemName = itemName,
            itemImageUrl = itemImageUrl
        )
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedState: Bundle?): View {
        binding = FeatureFragmentBinding.inflate(inflater, container, false)
        // Detached in onDestroy, not onDestroyView, so it stays attached across view recreation.
        viewModel.attach(this)
        subscribeToEvents()
        return binding.root
    }
    
    /**
     * Casts the item at a position to the model matching its view type; types other than the card
     * and header go to ObservableAdapter.
     */
    private class FeatureAdapter(context: Context) : ObservableAdapter(context) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> = when (viewType) {
            ItemCardViewModel.RECYCLER_ID -> ItemCardViewHolder(context, parent)
            FeatureHeaderViewModel.VIEW_TYPE -> FeatureHeaderHolder(context, parent)
            else -> super.onCreateViewHolder(parent, viewType)
        }
        
        override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
            when (getItemViewType(position)) {
                ItemCardViewModel.RECYCLER_ID -> (holder as ItemCardViewHolder).bind(getItem(position) as ItemCardViewModel)
                FeatureHeaderViewModel.VIEW_TYPE -> (holder as FeatureHeaderHolder).bind(getItem(position) as FeatureHeaderViewModel)
                else -> super.onBindViewHolder(holder, position)
            }
        }
    }
    
    override fun onDestroyView() {
        gridDecoration = null
        // Stops event handling for the old view before it is destroyed.
        viewDisposables.dispose()
        viewDisposables = CompositeDisposable()
        super.onDestroyView()
    }
    
    override fun onDestroy() {
        disposables.dispose()
        viewModel.detach()
        super.onDestroy()
    }
    
    companion object {
        @JvmStatic
        fun create(feature: Feature): FeatureFragment {
            val fragment = FeatureFragment()
            fragment.arguments = Bundle().apply {
                putParcelable("key_data", feature)
            }
            return fragment
        }
    }
}
