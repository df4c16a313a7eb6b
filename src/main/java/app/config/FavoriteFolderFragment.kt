/*
 * Shows the items of one favorite folder in a selectable grid and lets the user remove, add or
 * move them. The fragment reads the folder id from its arguments, builds
 * FavoriteFolderItemsViewModel with it and routes that model's LiveData streams to an inner
 * ItemAdapter. The adapter keeps the folder title at position 0, the loaded cards after it, and at
 * most one trailing space item. Pull-to-refresh, load-more paging and selection mode all go
 * through the view model, and the host activity must implement Listener, which onAttach checks
 * before anything else runs.
 */
package app.config

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import analytics.AnalyticsManager
import app.couponlist.FavoriteButton
import app.couponlist.FavoriteButtonViewModel
import app.couponlist.FavoriteFolderSpaceViewModel
import app.couponlist.FavoriteFolderTitleViewModel
import app.couponlist.ItemCardViewModel
import app.decoration.GridSpacingDecoration
import app.decoration.ItemListeners
import app.deeplink.AppUtils
import app.domain.FavoriteFolderUseCase
import app.favorite.FavoriteFolderItemsViewModel
import app.favoritefolder2.FavoriteFolderSelectDialogFragment
import app.navigation.AppNavigator
import app.notify.ItemFlagStore
import app.notify.SessionHelper
import app.ui.recycler.BaseViewHolder
import app.ui.recycler.GridRecyclerController
import app.ui.recycler.ObservableAdapter
import app.viewholder.FavoriteFolderSpaceViewHolder
import app.viewholder.FavoriteFolderTitleViewHolder
import app.viewholder.SelectableItemCardViewHolder
import `in`.thebase.base.R
import `in`.thebase.base.api.ApiErrorHandler
import `in`.thebase.base.view.fragment.BaseFragment
import javax.inject.Inject
import ui.FavoriteFolderBinding

/**
 * The host activity is cast to Listener in notifyListener and exitSelectionMode, which relies on
 * the check in onAttach.
 */
class FavoriteFolderFragment : BaseFragment(),ItemListeners.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, FavoriteButtonViewModel.FavoriteActionListener, FavoriteFolderSelectDialogFragment.Listener {
    private lateinit var binding: FavoriteFolderBinding
    @Inject
    lateinit var favManager: ItemFlagStore

    @Inject
    lateinit var imageLoader: AnalyticsManager

    @Inject
    lateinit var apiErrorHandler: ApiErrorHandler

    @Inject
    lateinit var favoriteFolderUseCase: FavoriteFolderUseCase

    @Inject
    lateinit var navigator: AppNavigator

    @Inject
    lateinit var baseStatusManager: SessionHelper

    /**
     * Created in setupRecyclerView, so it stays null until onCreateView has run; callers use safe
     * calls for that reason.
     */
    private var selectionHelper: GridRecyclerController? = null

    private var gridDecoration: GridSpacingDecoration? = null

    private var dialog: FavoriteFolderSelectDialogFragment? = null

    /**
     * Set in onCreate, before onCreateView builds the GridLayoutManager from it.
     */
    private var spanCount: Int = 0

    /**
     * Resolved on first access, which is the view model factory call in onCreateView, so a missing
     * id fails as soon as the view is created.
     */
    private val folderId: Int by lazy { readFolderId() }

    interface Listener {
        fun onDataChanged()
        fun onSelectionCleared()
    }

    /**
     * The adapter holds two lists: items is everything shown, with the header at index 0, and
     * items2 holds only the cards added so far. setItems uses items2 to add only cards it has not
     * seen yet.
     */
    abstract inner class ItemAdapter(context: Context, private val itemCallback: ItemCardViewModel.Callback2)
          : ObservableAdapter(context),FavoriteButton.SelectionListener {

        private val items2: MutableList<FavoriteButton> = mutableListOf()
        private var folderName: String = ""
        /**
         * Cards that arrive while this is true enter select mode as well, so later pages match a
         * select-all that came before them.
         */
        private var allSelected = false

        /**
         * Clears both lists, so the header is removed too; resetItems adds it back.
         */
        override fun clearItems() {
            items2.clear()
            items.clear()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> = when (viewType) {
            FavoriteFolderTitleViewModel.RECYCLER_ID -> FavoriteFolderTitleViewHolder(context,parent)
            ItemCardViewModel.RECYCLER_ID -> SelectableItemCardViewHolder(context,parent)
            FavoriteFolderSpaceViewModel.RECYCLER_ID -> FavoriteFolderSpaceViewHolder(context,parent)
            else -> super.onCreateViewHolder(parent,viewType)
        }

        override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
            when (getItemViewType(position)) {
                FavoriteFolderTitleViewModel.RECYCLER_ID -> {
                    // Set item title
                    (holder as FavoriteFolderTitleViewHolder).setTitle(folderName)
                }
                ItemCardViewModel.RECYCLER_ID -> {
                    // bind with selections
                    val item = getItem(position) as FavoriteButton
                    // The callback and selection listener are set again on every bind, so a
                    // recycled holder always reports to this adapter.
                    item.setCallback(itemCallback)
                    item.setSelectionListener(this)
                    (holder as SelectableItemCardViewHolder).bind(item)
                }
                FavoriteFolderSpaceViewModel.RECYCLER_ID -> {
                    // nothing to do
                }
                else -> super.onBindViewHolder(holder, position)
            }
        }

        fun selectAll() {
            allSelected = true
            for (i in this.items) {
                if (i is FavoriteButton) i.isSelectMode = true
            }
        }

        fun clearSelection() {
            allSelected = false
            for (i in this.items) {
                if (i is FavoriteButton) i.isSelectMode = false
            }
            removeLoadingItem()
            notifyDataSetChanged()
        }

        fun addHeader() {
            items.add(FavoriteFolderTitleViewModel())
        }

        /**
         * Adds a space item only when none is present, so the list never holds more than one.
         */
        fun addLoadingItem() {
            val spaces = items.filterIsInstance(FavoriteFolderSpaceViewModel::class.java)
            if (spaces.isNotEmpty()) return
            items.add(FavoriteFolderSpaceViewModel())
        }

        fun removeLoadingItem() {
            val index = items.indexOfFirst { it is FavoriteFolderSpaceViewModel }
            if (index == -1) return
            items.removeAt(index)
        }

        fun resetItems() {
            clearItems()
            addHeader()
        }

        /**
         * Stores the name even if no header exists yet, so a header added later still gets it when
         * bound.
         */
        fun updateHeaderName(name: String) {
            folderName = name
            val headers = this.items.filterIsInstance(FavoriteFolderTitleViewModel::class.java)
            if (headers.isNotEmpty()) {
                notifyItemChanged(this.items.indexOf(headers.first()))
            }
        }

        /**
         * Removes any space item first, then appends cards not already in items2, compared with
         * equals. For example, with the header and 3 cards shown, 2 new cards go in at positions 4
         * and 5, because startPos is 3 and the header adds one.
         */
        fun setItems(items: List<FavoriteButton>) {
            val spaceIndex = this.items.indexOfFirst { it is FavoriteFolderSpaceViewModel }
            if (spaceIndex != -1) {
                removeLoadingItem()
                notifyItemRemoved(spaceIndex)
            }
            if (removeLoading()) notifyItemRemoved(this.items.size)
            val toAdd = items.minus(items2.toList())
            if (toAdd.isNotEmpty()) {
                val startPos = items2.size
                if (allSelected) toAdd.forEach { it.isSelectMode = true }
                items2.addAll(toAdd)
                // offset by one for the header item
                this.items.addAll(startPos + 1, toAdd)
                notifyItemRangeInserted(startPos + 1, toAdd.size)
                selectionHelper?.notifyLayout()
                notifyItemInserted(this.items.lastIndex)
            }
            // While select-all is on, the space item is added back at the end after each page.
            if (allSelected) {
                this.addLoadingItem()
                notifyItemInserted(this.items.lastIndex)
            }
        }
    }

    /**
     * Throws when the argument is missing or equals -1, because -1 is also the default used when
     * the key is absent.
     */
    private fun readFolderId(): Int {
        val id: Int = arguments?.getInt("key_id", -1) ?: -1
        if (id == -1) throw IllegalArgumentException("no param favorite_folder_id")
        return id
    }

    private fun setupRecyclerView() {
        gridDecoration = GridSpacingDecoration.attach(binding.recycler,R.dimen.card_grid_margin)
        val adapter = object : ItemAdapter(requireContext(),object : ItemCardViewModel.Callback2 {}) {
            // Counts the selected cards across the whole list on every change and passes the count
            // to the view model.
            override fun onSelectionChanged() {
                val selected = this.items.filterIsInstance(FavoriteButton::class.java).filter { it.isSelected }.count()
                binding.item?.setItemCount(selected)
            }
        }
        adapter.addHeader()
        // Item change animations are turned off for this grid.
        binding.recycler.itemAnimator = null
        selectionHelper = GridRecyclerController(requireContext(),binding.recycler,GridLayoutManager(requireContext(), spanCount),adapter).apply {
            setup(0,this@FavoriteFolderFragment)
        }
        binding.swipeRefresh.setOnRefreshListener(this)
    }

    /**
     * Each LiveData from the view model goes to one handler here. They are bound to
     * viewLifecycleOwner, so they stop when the view is destroyed.
     */
    private fun observeViewModel() {
        binding.item?.items?.observe(viewLifecycleOwner) { items ->
            updateItems(items)
        }
        binding.item?.loaded?.observe(viewLifecycleOwner) { success ->
            handleSelectionMode(success)
        }
        binding.item?.empty?.observe(viewLifecycleOwner) { show ->
            notifyListener(show)
        }
        binding.item?.folderName?.observe(viewLifecycleOwner) { name ->
            updateItemName(name)
        }
        binding.item?.loading?.observe(viewLifecycleOwner) { show ->
            setRefreshing(show)
        }
        // Any itemsChanged event triggers a full refresh, whatever its value.
        binding.item?.itemsChanged?.observe(viewLifecycleOwner) {
            reloadFolder(it)
        }
        binding.item?.noItems?.observe(viewLifecycleOwner) {
            resetSelection(it)
        }
        binding.button.setOnClickListener { onSelectedItemsClick(it) }
        binding.item?.selectionEmpty?.observe(viewLifecycleOwner) { show ->
            showAddToListWarning(show)
        }
        binding.item?.selectedIds?.observe(viewLifecycleOwner) { list ->
            showItemsDialog(list)
        }
        binding.item?.error?.observe(viewLifecycleOwner) {
            handleError2(it)
        }
    }

    private fun showAddToListWarning(show: Boolean) {
        if (show) {
            Toast.makeText(requireContext(), getString(R.string.warning_select_items_add_to_list), Toast.LENGTH_LONG).show()
        }
    }

    private fun showItemsDialog(list: List<String>) {
        // Opens the move dialog for the selected ids, with this folder's id. When the dialog
        // reports success, onSuccess leaves selection mode.
        dialog = FavoriteFolderSelectDialogFragment.newMoveInstance(list,null,folderId)
        dialog?.setListener(this)
        dialog?.show(parentFragmentManager,"Fragment")
    }

    private fun handleError2(it: Throwable) {
        apiErrorHandler.handleError(it)
    }

    /**
     * Marks every incoming card as favorited before the adapter sees it, because everything in
     * this folder is a favorite.
     */
    private fun updateItems(items: List<FavoriteButton>) {
        val adapter = binding.recycler.adapter as ItemAdapter
        adapter.setItems(items.map { it.setFavorited(true); it })
    }

    /**
     * Switches to the default selection setup only after a successful load and only while the grid
     * is not scrolling.
     */
    private fun handleSelectionMode(success: Boolean) {
        if (!success) return
        if (selectionHelper?.isScrollIdle() == true) {
            selectionHelper?.setupDefault(this)
        }
    }

    private fun notifyListener(show: Boolean) {
        if (!show) return
        (activity as Listener).onDataChanged()
    }

    private fun updateItemName(name: String) {
        val adapter = binding.recycler.adapter as ItemAdapter
        adapter.updateHeaderName(name)
    }

    private fun setRefreshing(show: Boolean) {
        binding.swipeRefresh.setRefreshing(show)

    }

    private fun reloadFolder(success: Boolean) {
        onRefresh()
    }

    private fun resetSelection(empty: Boolean) {
        if (empty) {
            selectionHelper?.resetAdapter()
        }
    }

    private fun onSelectedItemsClick(v: View) {
        val adapter = binding.recycler.adapter as ItemAdapter
        // Passes every card, selected or not, to the view model, which works out the selection
        // from them.
        val list = adapter.items.filterIsInstance(FavoriteButton::class.java)
        binding.item?.updateSelection(list)
    }

    private fun deleteItem(itemId: String, di: DialogInterface, i: Int) {
        binding.item?.removeItem(itemId)
    }

    private fun dismissDialog(di: DialogInterface, i: Int) {
        di.dismiss()
    }

    /**
     * Page requests are dropped while a pull-to-refresh is running, so paging does not overlap a
     * reload.
     */
    override fun onLoadMore(page: Int) {
        if (binding.swipeRefresh.isRefreshing) return
        binding.item?.loadPage(page)
    }

    /**
     * Ends select mode in the view model, clears the card flags and the space item in the adapter,
     * then tells the host activity.
     */
    fun exitSelectionMode() {
        binding.item?.endSelectMode()
        val adapter = binding.recycler.adapter as ItemAdapter
        adapter.clearSelection()
        (activity as Listener).onSelectionCleared()
    }

    override fun onAttach(context: Context) {
        // Fails early if the activity does not implement Listener, so the later casts to Listener
        // cannot fail.
        if (context !is Listener) {
            throw RuntimeException("ActivityはListenerを実装していません")
        }
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here, before onCreateView, which reads the injected fields when it builds
        // the view model factory.
        component.injectFavoriteFolderFragment(this)
        spanCount = AppUtils.getGridNum(requireContext())
    }

    /**
     * Does nothing if the fragment is unavailable. Otherwise it leaves selection mode, cuts the
     * adapter back to just the header, redraws it fully and asks the view model to reload from the
     * start.
     */
    override fun onRefresh() {
        if (isFragmentUnavailable()) return
        exitSelectionMode()
        selectionHelper?.resetAdapter()
        val adapter = selectionHelper?.adapter as ItemAdapter
        adapter.resetItems()
        selectionHelper?.adapter?.notifyDataSetChanged()
        binding.item?.refresh()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FavoriteFolderBinding.inflate(inflater,container,false)
        binding.lifecycleOwner = viewLifecycleOwner
        // Creating the view model reads folderId, so a missing argument throws at this point.
        binding.item = ViewModelProvider(this,FavoriteFolderItemsViewModel.ItemsFactory(folderId,favoriteFolderUseCase,navigator,baseStatusManager,favManager,this))[FavoriteFolderItemsViewModel::class.java]
        // Observers are registered and the recycler is set up before startObserving, so the view
        // model starts producing data only after both are ready.
        observeViewModel()
        setupRecyclerView()
        binding.item?.startObserving()
        return binding.root
    }

    override fun onDestroyView() {
        // Releases the view model's resources together with the view. The view model itself is
        // scoped to this fragment.
        binding.item?.dispose()
        super.onDestroyView()
    }

    override fun onRemoveFavorite(itemId: String) {
        // Delete requests are ignored while select mode is on, so tapping a card then only changes
        // the selection.
        if (binding.item?.selectMode?.value == true) return
        AlertDialog.Builder(requireContext())
                .setTitle(R.string.dialog_delete_favorite_folder_item_title)
                .setMessage(R.string.dialog_delete_favorite_folder_item_text)
                .setPositiveButton(R.string.btn_delete) { di, i ->
                    deleteItem(itemId,di,i)
                }
                .setNegativeButton(R.string.cancel) { di, i ->
                    dismissDialog(di,i)
                }
                .show()
    }

    override fun onAddFavorite(itemId: String) {
        if (binding.item?.selectMode?.value == true) return
        binding.item?.addItem(itemId)
    }

    override fun onFavoriteSelected(itemId: String, itemName: String, itemImageUrl: String?) {
        // do nothing
    }

    override fun onSuccess() {
        exitSelectionMode()
    }

    /**
     * Starts select mode and marks every loaded card. The space item is added and the grid redrawn
     * only when scrolling is idle.
     */
    fun prepareSelection() {
        binding.item?.startSelectMode()
        val adapter = binding.recycler.adapter as ItemAdapter
        adapter.selectAll()
        if (selectionHelper?.isScrollIdle() == true) {
            adapter.addLoadingItem()
            adapter.notifyDataSetChanged()
        }
    }

    companion object {

        /**
         * The id is stored under key_id, the key that readFolderId reads. key_name is stored but
         * not read in this class.
         */
        fun newInstance(id: Int, name: String) = FavoriteFolderFragment().apply {
            arguments = Bundle().apply {
                putInt("key_id",id)
                putString("key_name",name)
            }
        }

    }

}
