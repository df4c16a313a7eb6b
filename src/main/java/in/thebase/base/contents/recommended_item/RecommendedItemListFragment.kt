/*
 * Shows a grid of recommended item cards for the RecommendedItemListData passed in through the
 * fragment arguments. onCreate reads the grid column count and the list data. onCreateView
 * inflates the layout and builds the recycler, then loads the recommendations on the io scheduler
 * and binds the resulting cards on the main thread. Favorite events from AppEventBus then update
 * the favorite flag on the cards already shown. Clearing the disposables in onDestroyView stops
 * both the load and the event subscription.
 */
package `in`.thebase.base.contents.recommended_item

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager

import analytics2.FavoriteEvent
import analytics2.ItemListEvent

import io.reactivex.disposables.CompositeDisposable
import favorite.FavoriteItemsAllRepository
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import itemdetail.ItemDetailNavigator
import app.recommend.RecItemsViewModel
import app.deeplink.AppEventBus
import app.deeplink.AppLog
import app.deeplink.Event
import app.deeplink.FavoriteState
import app.deeplink.SelectionState
import app.deeplink.autoCleared
import app.viewholder.ItemCardViewHolder

import `in`.thebase.base.R
import ui.RecommendedListBinding
import `in`.thebase.base.model.RecommendedItemListData
import app.ui.recycler.BaseViewHolder
import app.ui.recycler.ObservableAdapter
import app.ui.recycler.GridRecyclerController
import app.couponlist.FavoriteViewModel2
import app.couponlist.ItemCardViewModel
import `in`.thebase.base.view.activity.BaseActivity
import `in`.thebase.base.view.fragment.BaseFragment
import `in`.thebase.base.view.widget.recycler.GridMarginDecoration
import app.decoration.ItemListeners

import javax.inject.Inject

/**
 * onIdle and onScrolling pass scroll visibility on to listener, and onFavoriteSelected opens the
 * item detail screen for the chosen item.
 */
class RecommendedItemListFragment : BaseFragment(), ItemListeners.RecommendedItemClickListener, FavoriteViewModel2.FavoriteSelectListener {

    @Inject lateinit var viewModel: RecItemsViewModel
    @Inject lateinit var favRepository: FavoriteItemsAllRepository

    private var listData: RecommendedItemListData? = null
    /**
     * Stays 0 until onCreate reads the resource, so setupRecycler must not run before onCreate.
     */
    private var gridColumnCount  = 0

    /**
     * Assigned in setupRecycler and onCreateView, and read only after they have run.
     */
    private var rm: GridRecyclerController by autoCleared()
    private var decoration: GridMarginDecoration by autoCleared()
    private var binding: RecommendedListBinding by autoCleared()
    /**
     * clear() disposes the current subscriptions but keeps the container usable, so a recreated
     * view can add new ones.
     */
    private val disposables  = CompositeDisposable()

    /**
     * Creates ItemCardViewHolder only for the card view type and leaves every other type to
     * ObservableAdapter.
     */
    private class ItemCardAdapter(context : Context) : ObservableAdapter(context) {
        public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
            return when (viewType) {
                ItemCardViewModel.RECYCLER_ID -> ItemCardViewHolder(context, parent)
                else -> super.onCreateViewHolder(parent, viewType)
            }
        }

        public override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
            when (getItemViewType(position)) {
                ItemCardViewModel.RECYCLER_ID -> {
                    // The cast holds because this holder type was created by onCreateViewHolder
                    // for the same view type.
                    val itemHolder = holder as ItemCardViewHolder
                    val itemViewModel = getItem(position) as ItemCardViewModel
                    itemHolder.bind(itemViewModel)
                }
                else -> super.onBindViewHolder(holder, position)
            }
        }
    }

    /**
     * Locks on the fragment instance; results already arrive on the main thread through observeOn
     * in fetchItems.
     */
    @Synchronized
    private fun bindItems(itemCardViewModels: List<ItemCardViewModel>) {
        if (isFragmentUnavailable()) {
            return
        }
        // With an empty result nothing is added and the favorite sync is skipped, but the list is
        // still scrolled and refreshed.
        if (itemCardViewModels.isEmpty()) {
            rm.scrollTo(decoration.spacing)
            rm.adapter.notifyDataSetChanged()
            return
        }
        rm.scrollTo(decoration.spacing)
        // index is the card's position within this result list, and both events fall back to ""
        // and an empty list when listData is null.
        itemCardViewModels.forEachIndexed { index, item ->
            item.setClickListener(ItemListEvent()
                .setItemId(item.id)
                .setRecommendedTargetItemIds(listData?.itemIds ?: emptyList())
                .setItemCategory(listData?.itemCategory ?: "")
                .setIndex(index)
                .setEngineType(item.algorithm ?: "")
                .build())
            // toFav is fixed here from the state at bind time: a card that is not favorited gets
            // toFav true, and later setFavorited calls do not rebuild this event.
            item.setFavCallback(FavoriteEvent()
                .setItemId(item.id)
                .setToFav(!item.favViewModel.favorited)
                .setIndex(index)
                .setRecommendedTargetItemIds(listData?.itemIds ?: emptyList())
                .setItemCategory(listData?.itemCategory ?: "")
                .setEngineType(item.algorithm ?: "")
                .build())
        }
        // Items must be added before applyFavoriteItems, because it returns early while rm.items
        // is empty.
        rm.adapter.addItems(itemCardViewModels)
        rm.adapter.notifyDataSetChanged()
        applyFavoriteItems(favRepository.getFavoriteIds())
    }

    /**
     * Missing list data turns into an empty category, no target ids and no duplicate items rather
     * than skipping the request.
     */
    private fun fetchItems() {
        disposables.add(
            viewModel.loadRecommendations(
                listData?.itemCategory ?: "",
                listData?.itemIds ?: emptyList(),
                listData?.duplicateItems ?: emptyList()
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { itemCardViewModels: List<ItemCardViewModel> -> bindItems(itemCardViewModels) },
                { throwable: Throwable? ->
                    AppLog.logFatal(throwable!!)
                    // Checked before requireContext, which throws when the fragment is not
                    // attached; otherwise a short toast is shown and the host activity is closed.
                    if(isFragmentUnavailable()) {
                        return@subscribe
                    }
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.error_failed_to_get_item),
                        Toast.LENGTH_SHORT
                    ).show()
                    activity?.finish()
                }
            )
        )
    }

    /**
     * setupRecycler runs first so that rm and decoration exist before any bus event or load result
     * reads them.
     */
    private fun subscribeEvents() {
        setupRecycler()
        disposables.add(
            AppEventBus.observeEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { event: Event -> dispatchEvent(event) },
                    { e : Throwable -> AppLog.logFatal(e!!) }
                )
        )
    }

    /**
     * Event types other than these two are ignored.
     */
    private fun dispatchEvent(event: Event) {
        when (event) {
            is FavoriteState -> updateItemSelection(event.map)
            is SelectionState -> applyFavoriteItems(event.set)
        }
    }

    /**
     * Only cards whose id is a key in map change: {"a" to true} marks card a favorited and leaves
     * card b as it is.
     */
    private fun updateItemSelection(map: Map<String, Boolean>) {
        if (isFragmentUnavailable() || rm.items.isEmpty()) {
            return
        }
        rm.items
            .filter { it.getStart() == ItemCardViewModel.RECYCLER_ID }
            .map { it as ItemCardViewModel }
            .filter { map.containsKey(it.id) }
            .forEach { item -> map[item.id]?.let { item.setFavorited(it) } }
    }

    /**
     * Every card is set, so a card whose id is missing from the set becomes unfavorited.
     */
    private fun applyFavoriteItems(favoriteItemIds: Set<String>) {
        if (isFragmentUnavailable() || rm.items.isEmpty()) {
            return
        }
        rm.items
            .filter { it.getStart() == ItemCardViewModel.RECYCLER_ID }
            .map { it as ItemCardViewModel }
            .forEach { it.setFavorited(favoriteItemIds.contains(it.id)) }
    }

    private fun setupRecycler() {
        // Created before rm because bindItems scrolls by decoration.spacing.
        decoration = GridMarginDecoration.create(binding.recommendedList, R.dimen.card_grid_margin)
        val manager = GridLayoutManager(context, gridColumnCount)
        rm = GridRecyclerController(context, binding.recommendedList, manager, ItemCardAdapter(requireContext()))
        fetchItems()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.injectRecommendedItemFragment(this)
        // Sets the span count that setupRecycler passes to GridLayoutManager.
        gridColumnCount = resources.getInteger(R.integer.top_rec_item_grid_num)
        if (arguments != null) {
            listData = arguments?.getParcelable(KEY_RECOMMEND_ITEM_DATA)
        }
    }

    /**
     * The menu pane view is passed only when the host is a BaseActivity; a detached fragment does
     * nothing.
     */
    override fun onFavoriteSelected(itemId: String, itemName: String, itemImageUrl: String?) {
        val hostActivity = activity ?: return
        val menuView = if (hostActivity is BaseActivity) hostActivity.findViewById<View>(R.id.menu_pane) else null
        val navigator : ItemDetailNavigator = ItemDetailNavigator(requireActivity())
        navigator.navigate(binding.root,itemId,itemName,itemImageUrl,menuView)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RecommendedListBinding.inflate(inflater, container, false)
        // Registered before loading starts and removed again in onDestroyView.
        viewModel.setListener(this)
        subscribeEvents()
        return binding.root
    }

    override fun onDestroyView() {
        // Disposes the load and the bus subscription before the view goes away, so no callback
        // touches the cleared binding.
        disposables.clear()
        viewModel.clearListener()
        super.onDestroyView()
    }

    /**
     * Tells the listener the list is idle and can be shown as visible.
     */
    override fun onIdle() {
        listener?.onVisibilityChanged(true)
    }

    /**
     * Tells the listener the list is scrolling and can be treated as not visible.
     */
    override fun onScrolling() {
        listener?.onVisibilityChanged(false)
    }

    companion object {
        private const val KEY_RECOMMEND_ITEM_DATA = "key_recommended_item_data"

        /**
         * Stores data in the arguments under KEY_RECOMMEND_ITEM_DATA, where onCreate reads it back
         * into listData.
         */
        fun newInstance(data: RecommendedItemListData) : RecommendedItemListFragment {
            val fragment = RecommendedItemListFragment()
            val bundle = Bundle()
            bundle.putParcelable(KEY_RECOMMEND_ITEM_DATA, data)
            fragment.arguments = bundle
            return fragment
        }
    }
}
