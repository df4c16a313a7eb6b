/*
 * Shows the user's favorite items in a grid, loaded page by page through FavoriteViewModel, with
 * pull-to-refresh, a select mode for adding items to a folder, and favorite add and remove that
 * update the card before the server replies. onViewCreated calls subscribeEvents, which builds the
 * GridRecyclerController and adapter in setupViews, prepares paging with startLoad(0, true) and
 * listens to the app event bus. Later pages arrive through onLoadMore, then fetchPage, then
 * applyPage on the main thread. Bus events only set needsReload, which onResume consumes. Every Rx
 * subscription goes into compositeDisposable, which onDestroyView clears.
 */
package favorite3

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
import analytics.AnalyticsManager
import app.deeplink.AppEventBus
import app.deeplink.AppLog
import app.deeplink.AppUtils
import app.deeplink.LinkRouteC
import app.deeplink.Event
import app.deeplink.FavoriteState
import app.deeplink.LinkRouteD
import app.deeplink.SelectionState
import app.deeplink.ToastHelper
import io.reactivex.disposables.CompositeDisposable
import app.domain.FavoriteFolderUseCase
import app.favoritefolder2.FavoriteFolderSelectDialogFragment
import app.favoritefolder2.FavoriteFolderSelectDialogFragment.Listener
import app.notify.ItemFlagStore
import `in`.thebase.base.R
import `in`.thebase.base.api.ApiErrorHandler
import `in`.thebase.base.contents_external.retrofit.RetrofitException
import `in`.thebase.base.view.fragment.BaseFragment
import javax.inject.Inject
import io.reactivex.android.schedulers.AndroidSchedulers
import popup.ItemDetailNavigator
import app.ui.recycler.BaseViewHolder
import app.ui.recycler.GridRecyclerController
import app.ui.recycler.ObservableAdapter
import app.decoration.GridSpacingDecoration
import app.decoration.ItemListeners.OnLoadMoreListener
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import analytics2.FavoriteEvent
import analytics2.ItemListEvent
import ui.FavoriteFragmentBinding
import app.viewholder.FavoriteFolderSpaceViewHolder
import app.viewholder.SelectableItemCardViewHolder
import app.couponlist.FavoriteButtonViewModel
import app.couponlist.FavoriteFolderSpaceViewModel
import app.couponlist.ItemCardViewModel
import app.couponlist.FavoriteButton

class FavoriteFragment : BaseFragment(), OnLoadMoreListener,
    OnRefreshListener,
    FavoriteButtonViewModel.FavoriteActionListener,
    Listener {
    /**
     * Host activity callback, set in onAttach and nulled in onDetach; deselectAll calls it with a
     * safe call, so it does nothing after detach.
     */
    private var listener: SelectionListener? = null

    /**
     * Holds the most recently shown folder dialog; each emission of viewModel.selectedItems
     * replaces it with a new one.
     */
    private var dialog: FavoriteFolderSelectDialogFragment? = null

    /**
     * Set by handleEvent when a relevant bus event arrives, then consumed and reset by onResume;
     * onCreate starts it at false.
     */
    private var needsReload = false

    @Inject
    lateinit var apiErrorHandler: ApiErrorHandler

    @Inject
    lateinit var compositeDisposable: CompositeDisposable

    @Inject
    lateinit var eventTracker: FavoriteFolderUseCase

    @Inject
    lateinit var viewTracker: AnalyticsManager

    /**
     * Created in setupViews, so reload, applyPage and startLoad may only run after onViewCreated
     * has called subscribeEvents.
     */
    private lateinit var rm: GridRecyclerController

    @Inject
    lateinit var favManager: ItemFlagStore

    @Inject
    lateinit var viewModel: FavoriteViewModel

    private lateinit var binding: FavoriteFragmentBinding

    /**
     * Its spacing is used as the scroll target whenever the list goes back to the top.
     */
    private lateinit var decoration: GridSpacingDecoration

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectTo(javaClass)
        component.injectFavoriteFragment(this)
        needsReload = false
    }

    override fun onAttach(context: Context) {
        // The host must implement SelectionListener; otherwise this throws before super.onAttach
        // runs.
        if (context is SelectionListener) {
            listener = context
        } else {
            throw RuntimeException("ActivityはListenerを実装していません")
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FavoriteFragmentBinding.inflate(inflater, container, false /* attachToRoot */)
        return binding.root
    }

    override fun onDestroyView() {
        // Disposing in-flight loads here stops applyPage and onPageError from reaching a binding
        // whose view is gone.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        // Passing false shows the loading view instead of the swipe spinner.
        if (needsReload) {
            reload(false)
            needsReload = false
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        binding.viewModel = viewModel
        viewModel.callback = this
        subscribeEvents()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onLoadMore(page: Int) {
        fetchPage(page)
    }

    override fun onRefresh() {
        reload(true)
    }

    /**
     * Returns quietly if the fragment is unavailable. Otherwise it leaves select mode, empties the
     * list and then fetches page 1, but only if startLoad agrees. For example, pull-to-refresh
     * calls reload(true): the spinner shows and startLoad(1, false) adds no second progress view.
     */
    private fun reload(showRefresh: Boolean) {
        if (isFragmentUnavailable) {
            return
        }
        if (showRefresh) {
            showRefresh()
        }
        deselectAll()
        // Items are emptied before startLoad so that page 1 starts from an empty list.
        rm.items.clear()
        val shouldShowLoadingView = !showRefresh
        if (startLoad(1, shouldShowLoadingView)) {
            fetchPage(1)
        }
    }

    @Synchronized
    private fun applyPage(
        models: List<FavoriteButton>,
        page: Int
    ) {
        if (isFragmentUnavailable) {
            return
        }
        hideRefresh()
        // Page 1 replaces the list. Later pages drop the footer first, so new cards are appended
        // directly after the existing ones.
        if (page == 1) {
            rm.resetAdapter(); rm.items.clear()
        } else {
            rm.resetAdapter()
            (rm.adapter as Adapter).removeFooter()
        }
        // An empty page ends loading: the data is refreshed, the footer comes back in select mode,
        // and the view scrolls to the top only if cards already exist.
        if (models.isEmpty()) {
            rm.refreshData()
            if (binding.viewModel?.isSelectMode() == true) {
                (rm.adapter as Adapter).showFooter()
            }
            if (rm.items.isNotEmpty()) {
                rm.scrollTo(decoration.spacing)
            }
            rm.adapter.notifyDataSetChanged()
            return
        }
        if (page == 1) {
            rm.scrollTo(decoration.spacing)
        }
        // Each model gets two analytics events tagged with SCREEN and its index within this page;
        // on page 2 the first card is tagged with index 0 again.
        for ((index, model) in models.withIndex()) {
            model.setFavCallback(
                FavoriteEvent(SCREEN).putItem(model.toItem(), index).build())
            model.setClickListener(
                ItemListEvent(SCREEN).putItem(model.toItem(), index).build())
        }
        rm.adapter.addItems(models)
        if (!rm.isScrollIdle) {
            rm.refreshIfNeeded()
        }
        rm.adapter.notifyDataSetChanged()
    }

    private fun onPageError(e: Throwable) {
        // Retrofit errors reach apiErrorHandler even when the fragment is unavailable; the spinner
        // and toast are handled only when it is available.
        if (e is RetrofitException) {
            apiErrorHandler.handleError(e)
        }
        if (isFragmentUnavailable) {
            return
        }
        hideRefresh()
        ToastHelper.showStringRes(requireContext(), R.string.fav_error_get)
    }

    private fun subscribeEvents() {
        setupViews()
        // Page 0 takes the rm.setup branch of startLoad; nothing is fetched directly here.
        startLoad(0, true)
        // Bus events only set a flag, so observing them on the main thread keeps needsReload on
        // one thread with onResume.
        compositeDisposable.add(
            AppEventBus.observeEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        onEvent(it)
                    },
                    {
                        onEventError(it)
                    }
                )
        )
    }

    private fun setupViews() {
        val spanCount = AppUtils.getGridNum(requireContext())
        decoration =
            GridSpacingDecoration.attach(
                binding.recyclerView,
                R.dimen.card_grid_margin
            )
        // SelectionCountAdapter receives the fragment so it can push selection counts into
        // viewModel.
        rm = GridRecyclerController(
            requireContext(),
            binding.recyclerView,
            GridLayoutManager(requireContext(), spanCount),
            SelectionCountAdapter(
                this,
                requireActivity(),
                ItemCallback(this)
            )
        )
        binding.refreshLayout.setColorSchemeResources(
            R.color.base_accent,
            R.color.base_accent,
            R.color.base_accent,
            R.color.base_accent
        )
        binding.refreshLayout.setOnRefreshListener(this)
        binding.actionButton.setOnClickListener {
            onAddToListClick(it)
        }
        // All three observers are tied to viewLifecycleOwner and are removed when the view is
        // destroyed.
        viewModel.selectionWarning.observe(
            viewLifecycleOwner,
            {
                showSelectWarning(it)
            }
        )
        viewModel.selectedItems.observe(
            viewLifecycleOwner,
            {
                showDialog(it)
            }
        )
        viewModel.error.observe(
            viewLifecycleOwner,
            {
                onViewModelError(it)
            }
        )
    }

    private fun showDialog(models: List<FavoriteButton>) {
        // mapNotNull drops models with a null id; for example, models with ids "a", null and "c"
        // send ["a", "c"] to the dialog.
        dialog =
            FavoriteFolderSelectDialogFragment.newAddInstance(
                models.mapNotNull { it.id },
                null
            )
        dialog?.setListener(this)
        dialog?.show(parentFragmentManager, "Fragment")
    }

    private fun onViewModelError(e: Throwable) {
        apiErrorHandler.handleError(e)
    }

    private fun onAddToListClick(v: View) {
        val models = mutableListOf<FavoriteButton>()
        // Collects every FavoriteButton in the adapter, whether or not it is selected, and passes
        // the whole list to viewModel.addItemsToList.
        for (item in (binding.recyclerView.adapter as Adapter).items) {
            if (item is FavoriteButton) {
                models.add(item)
            }
        }
        viewModel.addItemsToList(models)
    }

    private fun showSelectWarning(show: Boolean) {
        // A false emission shows nothing.
        if (show) {
            Toast.makeText(
                requireActivity(),
                R.string.warning_select_items_add_to_list,
                Toast.LENGTH_LONG
            )
                .show()
        }
    }

    private fun onEvent(event: Event) {
        handleEvent(event)
    }

    private fun onEventError(e: Throwable) {
        AppLog.logError(e)
    }

    override fun onFavoriteSelected(
        itemId: String,
        itemName: String,
        itemImageUrl: String?
    ) {
        ItemDetailNavigator(layoutInflater)
            .show(
                binding.root,
                itemId,
                itemName,
                itemImageUrl
            )
    }

    override fun onAddFavorite(itemId: String) {
        // In select mode a tap on the favorite control leaves the flag unchanged.
        if (binding.viewModel?.isSelectMode() == true) {
            return
        }

        val adapter = binding.recyclerView.adapter as Adapter
        // If the same id appears more than once, findLast picks the last matching card.
        val modelForAdd = adapter.items.filterIsInstance<FavoriteButton>()
            .findLast { return@findLast it.id == itemId }
        // The card is marked favorited before the request runs; on error it is set back to false,
        // and on success nothing more happens.
        modelForAdd?.setFavorited(true)
        favManager.setFlagRx(itemId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                },
                {
                    modelForAdd?.setFavorited(false)
                }
            )
            .addTo(compositeDisposable)
    }

    override fun onRemoveFavorite(itemId: String) {
        if (binding.viewModel?.isSelectMode() == true) {
            return
        }

        // Removal first asks for confirmation; only the positive button reaches confirmDelete.
        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.dialog_delete_favorite_title)
            .setMessage(R.string.dialog_delete_favorite_text)
            .setPositiveButton(
                R.string.btn_delete
            ) { dialog: DialogInterface, which: Int ->
                confirmDelete(
                    itemId,
                    dialog,
                    which
                )
            }
            .setNegativeButton(
                R.string.cancel
            ) { dialog: DialogInterface, which: Int ->
                dismissDialog(dialog, which)
            }
            .show()
    }

    /**
     * Called by the folder dialog's listener; the fragment leaves select mode once the items have
     * been added.
     */
    override fun onSuccess() {
        deselectAll()
    }

    /**
     * Turns on select mode in the view model and on every card; the footer is added and the list
     * redrawn only while scrolling is idle.
     */
    fun enableSelection() {
        viewModel.setSelectMode(true)

        with(binding.recyclerView.adapter as Adapter) {
            selectAll()
            if (rm.isScrollIdle) {
                showFooter()
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Clears selection flags and the footer, then tells the host. reload also calls this, so a
     * refresh always ends select mode.
     */
    fun deselectAll() {
        viewModel.setSelectMode(false)

        with(binding.recyclerView.adapter as Adapter) {
            clearSelections()
            listener?.onSelectionCleared()
        }
    }

    interface SelectionListener {
        fun onSelectionCleared()
    }

    private fun dismissDialog(
        dialog: DialogInterface,
        which: Int
    ) {
        dialog.dismiss()
    }

    private fun confirmDelete(
        itemId: String,
        dialog: DialogInterface,
        which: Int
    ) {
        val adapter = binding.recyclerView.adapter as Adapter
        // Uses the same lookup as onAddFavorite; the card is unfavorited at once and set back to
        // favorited if unsetFlagRx fails.
        val modelForDelete = adapter.items.filterIsInstance<FavoriteButton>()
            .findLast { return@findLast it.id == itemId }
        modelForDelete?.setFavorited(false)
        favManager.unsetFlagRx(itemId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                },
                {
                    modelForDelete?.setFavorited(true)
                }
            )
            .addTo(compositeDisposable)
    }

    // Events that change the favorites mark the list for reload on the next resume.
    private fun handleEvent(event: Event) {
        // Only these four event types mark the list for reload; every other event is ignored.
        val reload =
            when (event) {
                is FavoriteState,
                is SelectionState,
                is LinkRouteC,
                is LinkRouteD -> true

                else -> false
            }

        if (reload) {
            needsReload = true
        }
    }

    private fun showRefresh() {
        binding.refreshLayout.isRefreshing = true
    }

    private fun hideRefresh() {
        binding.refreshLayout.isRefreshing = false
    }

    /**
     * Returns false and hides the spinner when the view model says to skip loading, and callers
     * fetch only on true. Page 0 goes through rm.setup, and any other page goes through
     * setupWithFlag with showProgress.
     */
    private fun startLoad(
        page: Int,
        showProgress: Boolean
    ): Boolean {
        if (viewModel.shouldSkipLoad()) {
            hideRefresh()
            return false
        }
        if (page == 0) {
            rm.setup(
                page,
                this
            )
        } else {
            rm.setupWithFlag(
                page,
                this,
                showProgress
            )
        }
        return true
    }

    private fun fetchPage(page: Int) {
        // The page number travels with the request into applyPage, which uses it to tell page 1
        // from later pages.
        compositeDisposable.add(
            viewModel.loadFavorites(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        applyPage(it, page)
                    },
                    {
                        onPageError(it)
                    }
                )
        )
    }

    /**
     * Adds two view types to ObservableAdapter, item cards and a footer spacer, and passes all
     * other types to the base class.
     */
    private abstract class Adapter(
        context: Context,
        private val itemCallback: ItemCardViewModel.Callback2
    ) : ObservableAdapter(context),
        FavoriteButton.SelectionListener {
        override fun onBindViewHolder(
            holder: BaseViewHolder<*>,
            position: Int
        ) {
            when (getItemViewType(position)) {
                ItemCardViewModel.RECYCLER_ID -> {
                    with(
                        getItem(position) as
                            FavoriteButton
                    ) {
                        // The callback and selection listener are set again on every bind, so
                        // recycled or newly added models are always wired.
                        setCallback(itemCallback)
                        setSelectionListener(this@Adapter)
                        (holder as SelectableItemCardViewHolder).bind(this)
                    }
                }

                // The footer spacer has no data, so there is nothing to bind.
                FavoriteFolderSpaceViewModel.RECYCLER_ID -> {
                    // noop
                }

                else -> super.onBindViewHolder(holder, position)
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolder<*> {
            return when (viewType) {
                ItemCardViewModel.RECYCLER_ID -> {
                    SelectableItemCardViewHolder(context, parent)
                }

                FavoriteFolderSpaceViewModel.RECYCLER_ID -> {
                    FavoriteFolderSpaceViewHolder(
                        context,
                        parent
                    )
                }

                else -> super.onCreateViewHolder(parent, viewType)
            }
        }

        /**
         * Removes any existing footer before appending, so at most one footer exists when footers
         * are added only through this method.
         */
        fun showFooter() {
            val viewModel = items.filterIsInstance<FavoriteFolderSpaceViewModel>()
            if (viewModel.isNotEmpty()) {
                removeFooter()
            }
            items.add(FavoriteFolderSpaceViewModel())
        }

        fun clearSelections() {
            for (item in items) {
                if (item is FavoriteButton) {
                    item.isSelectMode = false
                }
            }
            removeFooter()
            notifyDataSetChanged()
        }

        fun removeFooter() {
            // Only the first footer is removed; an index of -1 means there is none.
            val viewModelIndex = items.indexOfFirst { it is FavoriteFolderSpaceViewModel }

            if (viewModelIndex == -1) {
                return
            }
            items.removeAt(viewModelIndex)
        }

        /**
         * Sets only select mode on each card and does not mark cards selected or notify the
         * adapter; enableSelection does the notifying.
         */
        fun selectAll() {
            for (item in items) {
                if (item is FavoriteButton) {
                    item.isSelectMode = true
                }
            }
        }
    }

    private class SelectionCountAdapter(
        private val fragment: FavoriteFragment,
        context: Context,
        itemCallback: ItemCardViewModel.Callback2
    ) : Adapter(context, itemCallback) {
        /**
         * Recounts from scratch on each change; for example, three cards with two selected send 2
         * to the view model.
         */
        override fun onSelectionChanged() {
            var count = 0
            items.filterIsInstance<FavoriteButton>().forEach {
                if (it.isSelected) {
                    count++
                }
            }
            fragment.viewModel.setSelectedCount(count)
        }
    }

    companion object {
        /**
         * Screen tag attached to every favorite and click analytics event built in applyPage.
         */
        private const val SCREEN = "favoriteItems"

        fun newInstance() = FavoriteFragment()
    }

    private class ItemCallback(
        private val fragment: FavoriteFragment
    ) : ItemCardViewModel.Callback2 {
    }
}
