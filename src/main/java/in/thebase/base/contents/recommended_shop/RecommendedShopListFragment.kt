/*
 * Shows recommended shops in a paged list and keeps each row's follow flag current. A page comes
 * from viewModel.loadPage on an IO thread, showPage renders it on the main thread, then flags are
 * set from the repository's followed ids. Follow events from AppEventBus then update the loaded
 * rows in place. Both streams share one CompositeDisposable that is disposed in onDestroyView, and
 * a failed load logs the error and closes the host activity.
 */
package `in`.thebase.base.contents.recommended_shop

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.TorsaLorRepository
import app.couponlist.ListShopViewModel
import app.decoration.ItemListeners
import app.deeplink.AppEventBus
import app.deeplink.AppLog
import app.deeplink.LazyFlagMap
import app.deeplink.ShopFollowState
import common.observeOnMain
import app.inject.recommended.RecommendedShopViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import app.ui.recycler.BaseViewHolder
import app.ui.recycler.LinearRecyclerController
import app.ui.recycler.ObservableAdapter
import app.viewholder.ListShopViewHolder
import `in`.thebase.base.R
import `in`.thebase.base.view.fragment.BaseFragment
import ui.RecommendedShopListBinding

class RecommendedShopListFragment : BaseFragment(), ItemListeners.OnLoadMoreListener, ItemListeners.RecommendedItemClickListener {
    private lateinit var binding: RecommendedShopListBinding
    lateinit var followRepository: TorsaLorRepository
    private val disposables = CompositeDisposable()
    private lateinit var rm: LinearRecyclerController
    private var cardMargin: Int = 0
    lateinit var viewModel: RecommendedShopViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // followRepository and viewModel are lateinit and never assigned elsewhere in this class,
        // so they must be set here before any page loads.
        component.injectRecommendedShopFragment(this)
        // Used as the scroll target when page 1 or an empty result is shown.
        cardMargin = getResources().getDimensionPixelSize(R.dimen.card_margin)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RecommendedShopListBinding.inflate(inflater, container, false)
        observeFollowChanges()
        return binding.getRoot()
    }

    override fun onDestroyView() {
        disposables.dispose()
        super.onDestroyView()
    }

    override fun onIdle() {
        // Copied to a local so the null check and the call use one reference; the value passed is
        // true when scrolling stops and false while scrolling.
        val listener = this.listener
        if (listener != null) {
            listener.onVisibilityChanged(true)
        }
    }

    override fun onScrolling() {
        val listener = this.listener
        if (listener != null) {
            listener.onVisibilityChanged(false)
        }
    }

    override fun onLoadMore(page: Int) {
        requestPage(page)
    }

    private fun requestPage(page: Int) {
        // Results are observed on the main thread because showPage touches the adapter and views.
        disposables.add(viewModel.loadPage(page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ viewModels -> showPage(viewModels, page) }) { throwable ->
            AppLog.logFatal(throwable)
            if (!isFragmentUnavailable()) {
                activity?.finish()
            }
        })
    }

    /**
     * Locks on the fragment instance.
     */
    @Synchronized
    private fun showPage(viewModels: List<ListShopViewModel>, page: Int) {
        if (isFragmentUnavailable()) {
            return
        }
        rm.resetAdapter()
        // An empty result returns before any items are added or follow flags applied.
        if (viewModels.isEmpty()) {
            rm.resetAdapter()
            rm.scrollTo(cardMargin)
            rm.getAdapter().notifyDataSetChanged()
            return
        }
        // Only the first page scrolls back to the top margin; later pages keep the scroll
        // position.
        if (page == 1) {
            rm.scrollTo(cardMargin)
        }
        rm.getAdapter().addItems(viewModels)
        rm.notifyLayout()
        rm.getAdapter().notifyDataSetChanged()
        // Rows loaded after earlier follow events get their flags from the repository's current
        // ids.
        applyFollowedShops(followRepository.getShopIds())
    }

    private fun observeFollowChanges() {
        // Must run before subscribing so rm exists when the first event or page arrives.
        setupList()
        // ShopFollowState and LazyFlagMap events are handled; any other event is ignored.
        AppEventBus.observeEvents()
                .observeOnMain()
                .subscribe { o ->
                    if (o is ShopFollowState) {
                        applyFollowStates(o.map)
                    } else if (o is LazyFlagMap) {
                        applyFollowedShops(o.set)
                    }
                }
                .addTo(disposables)
    }

    private fun setupList() {
        rm = LinearRecyclerController(context, binding.recyclerView, LinearLayoutManager(context), ShopListAdapter(requireContext()))
        // This fragment is passed as both the load-more and the item-click listener.
        rm.setupWithListener(0, this, this)
    }

    private fun applyFollowedShops(ids: Set<String>) {
        if (isFragmentUnavailable()) {
            return
        }
        if (!rm.getItems().isEmpty()) {
            // Every shop row is reset: ids {"a"} with rows a and b gives a following, b not
            // following.
            for (model in rm.getItems().asSequence()
                    .filter { it.start == ListShopViewModel.RECYCLER_LIST_ID }
                    .mapNotNull { it as? ListShopViewModel }) {
                model.setFollowing(ids.contains(model.shopId))
            }
        }
    }

    private fun applyFollowStates(follows: Map<String, Boolean>) {
        if (isFragmentUnavailable()) {
            return
        }
        if (!rm.getItems().isEmpty()) {
            // Only rows named in the map change: {"b": true} with rows a and b sets b and leaves a
            // as it was.
            for (model in rm.getItems().asSequence()
                    .filter { it.start == ListShopViewModel.RECYCLER_LIST_ID }
                    .mapNotNull { it as? ListShopViewModel }
                    .filter { it.shopId in follows }) {
                val following = follows[model.shopId]
                // The map holds non-null Booleans and rows were filtered by key, so this check
                // does not skip a listed shop.
                if (following != null) {
                    model.setFollowing(following)
                }
            }
        }
    }

    private class ShopListAdapter(context: Context) : ObservableAdapter(context) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
            // Only shop rows get ListShopViewHolder; other view types fall back to
            // ObservableAdapter.
            return if (viewType == ListShopViewModel.RECYCLER_LIST_ID) ListShopViewHolder(context, parent) else super.onCreateViewHolder(parent, viewType)
        }

        override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
            if (getItemViewType(position) == ListShopViewModel.RECYCLER_LIST_ID) {
                // These casts rely on a row with this view type holding a ListShopViewModel.
                val shopViewHolder = holder as ListShopViewHolder
                val item = getItem(position) as ListShopViewModel
                shopViewHolder.bind(item)
            } else {
                super.onBindViewHolder(holder, position)
            }
        }
    }

    companion object {
        fun create(): RecommendedShopListFragment {
            return RecommendedShopListFragment()
        }
    }
}
