/*
 * Shows the new-arrival items of one shop as a grid of cards, loaded page by page. loadPage
 * fetches a page off the main thread, and bindResponse reports the shop to the host and builds
 * card view models. showItems then adds the cards to the grid and applies favorite flags. Events
 * from AppEventBus update the favorite state of cards already shown. One compositeDisposable holds
 * the page requests and the event subscription, and it is disposed in onDestroyView. rm and
 * decoration are created only in subscribeEvents, so showItems and the flag updates depend on
 * onCreateView having run first.
 */
package `in`.thebase.base.contents.news_item

import analytics2.FavoriteEvent
import analytics2.ItemListEvent
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import app.couponlist.FavoriteViewModel2
import app.couponlist.ItemCardViewModel
import `in`.thebase.base.view.widget.recycler.GridMarginDecoration
import app.decoration.ItemListeners
import app.deeplink.AppEventBus
import app.deeplink.AppLog
import app.deeplink.Event
import app.deeplink.FavoriteState
import app.deeplink.SelectionState
import app.deeplink.autoCleared
import io.reactivex.disposables.CompositeDisposable
import favorite.FavoriteItemsAllRepository
import `in`.thebase.base.R
import `in`.thebase.base.api.ApiErrorHandler
import `in`.thebase.base.api.responses.PostGetNewArrivalItemsResponse
import `in`.thebase.base.models.Shop
import `in`.thebase.base.view.fragment.BaseFragment
import itemdetail.ItemDetailNavigator
import javax.inject.Inject
import io.reactivex.android.schedulers.AndroidSchedulers
import app.navigation.AppNavigator
import app.newarrival.NewArrivalItemsViewModel
import app.notify.ItemFlagStore
import app.notify.SessionHelper
import app.ui.recycler.BaseViewHolder
import app.ui.recycler.ObservableAdapter
import app.ui.recycler.GridRecyclerController
import io.reactivex.schedulers.Schedulers
import ui.FragmentNewItemsListBinding
import app.viewholder.ItemCardViewHolder

/**
 * 新着リスト表示
 */
class NewItemsListFragment : BaseFragment(),
        ItemListeners.OnLoadMoreListener,
        ItemListeners.RecommendedItemClickListener ,
        FavoriteViewModel2.FavoriteSelectListener

{

    @Inject
    lateinit var viewModel: NewArrivalItemsViewModel
    @Inject
    lateinit var compositeDisposable: CompositeDisposable
    @Inject
    lateinit var errorHandler : ApiErrorHandler
    @Inject
    lateinit var navigator : AppNavigator
    @Inject
    lateinit var baseStatusManager: SessionHelper
    @Inject
    lateinit var favRepository: FavoriteItemsAllRepository
    @Inject
    lateinit var favManager: ItemFlagStore

    private lateinit var shopId: String
    private var time : Long = 0
    private var listener: ShopListener? = null

    private var gridColumns : Int = 0
    private var rm: GridRecyclerController by autoCleared()
    private var decoration: GridMarginDecoration by autoCleared()

    private var binding : FragmentNewItemsListBinding by autoCleared()

    // Cards whose view type is ItemCardViewModel.RECYCLER_ID get ItemCardViewHolder, and every
    // other view type falls back to ObservableAdapter.
    private class ItemAdapter(context: Context) : ObservableAdapter(context) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
            return if (viewType == ItemCardViewModel.RECYCLER_ID) {
                ItemCardViewHolder(context, parent)
            } else {
                super.onCreateViewHolder(parent, viewType)
            }
        }

        override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
            if (getItemViewType(position) == ItemCardViewModel.RECYCLER_ID) {
                // The cast holds because onCreateViewHolder builds an ItemCardViewHolder for
                // exactly this view type.
                val card = holder as ItemCardViewHolder
                val item = getItem(position) as ItemCardViewModel
                card.bind(item)
            } else {
                super.onBindViewHolder(holder, position)
            }
        }
    }

    // Sets flags only for cards whose id is in the map and leaves the others unchanged, unlike
    // updateNewFlags. Example: the map {"a": true} with cards a and b marks a and leaves b as it
    // was.
    private fun setItemsChecked(favorites: Map<String, Boolean>) {
        if (isFragmentUnavailable() || rm.items.isEmpty()) {
            return
        }
        // Grid data set for ViewHolder displays
        val gridData = rm.items.filter { it.start == ItemCardViewModel.RECYCLER_ID }.filterIsInstance<ItemCardViewModel>()
        val favoritedCards = gridData.filter { favorites.containsKey(it.id) }
        favoritedCards.forEach {
            val fav = favorites[it.id]
            if (fav != null) {
                it.setFavorited(fav)
            }
        }
    }

    // An empty page resets the adapter and scrolls back to the decoration spacing offset.
    // Otherwise the new cards are appended, and only page 1 scrolls back to the top.
    @Synchronized
    private fun showItems(viewModels: List<ItemCardViewModel>, page: Int) {
        if (isFragmentUnavailable()) {
            return
        }

        if (viewModels.isEmpty()) {
            rm.resetAdapter()
            rm.scrollTo(decoration.spacing)
            rm.adapter.notifyDataSetChanged()
        } else {
            rm.refreshData()
            if (page == 1) {
                rm.scrollTo(decoration.spacing)
            }

            // The index counts within this page only, so the first card of page 2 is tracked with
            // index 0, as on page 1.
            viewModels.forEachIndexed { index, vm ->
                val item = vm.toItem()
                vm.setClickListener(ItemListEvent("newsNewItems").putItem(item, index).build())
                vm.setFavCallback(FavoriteEvent("newsNewItems").putItem(item, index).build())
            }

            rm.adapter.addItems(viewModels)
            rm.notifyLayout()
            rm.adapter.notifyDataSetChanged()
            // Runs after the cards are added so they get flags too, and it rewrites the flags of
            // cards from earlier pages as well.
            val favorites = favRepository.getFavoriteIds()
            updateNewFlags(favorites)
        }
    }

    // The request runs on the io scheduler and the result is handled on the main thread. Any
    // failure, on any page, logs the error and closes the screen if the fragment is still usable.
    private fun loadPage(page: Int) {
        val single = viewModel.fetchNewArrivals(shopId, time, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        compositeDisposable.add(single.subscribe({ r -> bindResponse(r, page) },
                { t ->
                    AppLog.logFatal(t)
                    if (!isFragmentUnavailable()) {
                        activity?.finish()
                    }
                }))
    }

    private fun setupRecycler() {
        decoration =
                   GridMarginDecoration.create(binding.items, R.dimen.card_grid_margin)
        rm = GridRecyclerController(context, binding.items,
                GridLayoutManager(context, gridColumns), ItemAdapter(requireContext()))

        rm.setupWithListener(0, this, this)
    }

    private fun bindResponse(response: PostGetNewArrivalItemsResponse, page: Int) {
        // Called for every page, so the host receives the shop again with each load.
        listener?.onShopLoaded(response.shop)

        val vms = response.createViewModels(navigator, baseStatusManager, favManager, this)
        showItems(vms, page)
    }

    // Event types other than FavoriteState and SelectionState are ignored.
    private fun dispatchEvent(event: Event) {
        if (event is FavoriteState) {
            setItemsChecked(event.map)
        }else if (event is SelectionState) {
            updateNewFlags(event.set)
        }
    }

    // Sets every card's flag from set membership: cards whose id is in the set become true and all
    // others false.
    private fun updateNewFlags(ids: Set<String>) {
        if (isFragmentUnavailable() || rm.items.isEmpty()) {
            return
        }
        val gridData = rm.items.filter { it.start == ItemCardViewModel.RECYCLER_ID }.filterIsInstance<ItemCardViewModel>()
        for (vm in gridData) {
            vm.setFavorited(ids.contains(vm.id))
        }
    }

    // Builds the recycler first because the event handlers read rm. Events are handled on the main
    // thread, and an error is logged and ends this subscription.
    private fun subscribeEvents() {
        setupRecycler()
        val p = AppEventBus.observeEvents().observeOn(AndroidSchedulers.mainThread())

        compositeDisposable.add(p.subscribe(
                { ev ->
                    dispatchEvent(ev)
                },
                { err ->
                    AppLog.logFatal(err)
                }
        ))
    }

    /**
     * 追加ページを取得する。
     */
    override fun onLoadMore(page: Int) {
        loadPage(page)
    }

    interface ShopListener {
        fun onShopLoaded(shop: Shop?)
    }

    companion object {
        /**
         * A null shopId is stored as is; onCreate then shows a message and closes the screen.
         */
        fun newInstance(shopId: String?, time : Long): NewItemsListFragment {
            val args = Bundle()
            args.putString(KEY_SHOP_ID, shopId)
            args.putLong(KEY_TIME, time)
            val fragment = NewItemsListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is set only when the host implements ShopListener; otherwise shop
        // notifications are dropped.
        if (context is ShopListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        component.injectNewsItemFragment(this)

        val bundle = arguments
        val sid = bundle?.getString(KEY_SHOP_ID)
        // Without a shop id the screen shows a message and finishes.
        if (sid == null) {
            Toast.makeText(context, R.string.new_items_error_no_shop, Toast.LENGTH_SHORT).show()
            activity?.finish()
        } else {
            shopId = sid
        }
        // A missing time gives 0, the getLong default.
        time = arguments?.getLong(KEY_TIME) ?: 0
        // The column count is read here and used when setupRecycler builds the GridLayoutManager.
        gridColumns = resources.getInteger(R.integer.top_rec_item_grid_num)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNewItemsListBinding.inflate(inflater, container, false)

        binding.viewModel = viewModel

        // Must come after the binding is set, because setupRecycler reads binding.items.
        subscribeEvents()
        return binding.root
    }

    override fun onDestroy() {
        viewModel.onCleared()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Ends both the page requests and the event subscription together with the view.
        compositeDisposable.dispose()
        super.onDestroyView()
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    // Visibility is reported as true once scrolling stops and as false while scrolling in
    // onScrolling.
    override fun onIdle() {
        notifyVisibility(true)
    }

    override fun onScrolling() {
        notifyVisibility(false)
    }

    override fun onFavoriteSelected(itemId: String, itemName: String, itemImageUrl: String?) {
        if (isFragmentUnavailable()) {
            return
        }
        // Opens the item detail for the selected favorite, anchored on the root view.
        ItemDetailNavigator(requireContext()).open(binding.root, itemId, itemName, itemImageUrl, null)
    }
}

/**
 * Shared by the activity's intent extras and the fragment's arguments, so both sides read the same
 * keys.
 */
internal const val KEY_SHOP_ID = "key_shop_id"

internal const val KEY_TIME = "key_time"
