/*
 * Shows the favourite folders in a grid fed by FavoriteViewModel, with a second list below for
 * recommended items. The fragment keeps only the page number and the span count; the folder list
 * and the loading, synced and refresh flags live in the view model as LiveData. The fragment
 * reacts to that LiveData: folder data goes to FolderAdapter, recommended items to
 * RecommendedAdapter, and errors to apiErrorHandler. A reload resets both the page and the refresh
 * flag to their starting values. Scrolling to the bottom asks for the next page.
 */
package app.config

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import analytics.AnalyticsManager
import app.couponlist.FavoriteViewModel2
import app.deeplink.AppUtils
import app.domain.FavoriteFolderUseCase
import app.favorite.FavoriteViewModel
import app.favorite2.createFavoriteItemList
import app.favoritefolder2.FavoriteFolderInputNameDialogFragment
import app.glide.util.GlideHelper
import app.inject.activity.StringResources
import app.navigation.AppNavigator
import app.notify.ItemFlagStore
import app.notify.SessionHelper
import app.order.view.FavoriteFolderListViewData
import app.order.view.RecommendedItemViewDataList
import app.order.view.RecommendedItemsSection
import app.ui.recycler.BaseViewHolder
import app.ui.recycler.ObservableAdapter
import app.viewholder.RecommendedItemsViewHolder
import favorite.FavoriteItemsAllRepository
import `in`.thebase.base.R
import `in`.thebase.base.api.ApiErrorHandler
import `in`.thebase.base.models.Item
import `in`.thebase.base.view.fragment.BaseFragment
import popup.ItemDetailNavigator
import ui.AbstractHeaderBinding
import ui.FavoriteFolderListBinding
import ui.ThumbnailRowBinding

/**
 * The Favorite tab: the all-favourites card, one card per folder and a card that creates a folder;
 * with no favourites, recommended items instead. The fields are set by ServiceDependencyInjector.
 */
class FavoriteFolderListFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener,
    FavoriteFolderInputNameDialogFragment.Listener, FavoriteViewModel2.FavoriteSelectListener {

    /**
     * These are filled by component.injectFavoriteFolderListFragment in onCreate; reading any of
     * them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var apiErrorHandler: ApiErrorHandler
    lateinit var baseStatusManager: SessionHelper
    lateinit var faClient: AnalyticsManager
    lateinit var favManager: ItemFlagStore
    lateinit var favoriteFolderUseCase: FavoriteFolderUseCase
    lateinit var favoriteItemsAllRepository: FavoriteItemsAllRepository
    lateinit var fragmentResourceManager: StringResources
    lateinit var navigator: AppNavigator

    private lateinit var binding: FavoriteFolderListBinding
    private lateinit var viewModel: FavoriteViewModel
    private val folderAdapter = FolderAdapter()
    /**
     * The column count of the folder grid and of the recommended section; onCreate sets it before
     * any view is made.
     */
    private var spanCount = 1

    /**
     * The last page asked for; paging stops once a page comes back empty (synced).
     */
    private var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before onCreateView, which needs navigator, favoriteFolderUseCase and
        // baseStatusManager for the view model factory.
        component.injectFavoriteFolderListFragment(this)
        spanCount = AppUtils.getGridNum(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FavoriteFolderListBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // The view model is scoped to the fragment, not to its view, so it and its LiveData
        // outlive a destroyed view. The observers are tied to viewLifecycleOwner, so they go away
        // with the view.
        viewModel = ViewModelProvider(this, FavoriteViewModel.Factory(navigator, favoriteFolderUseCase, baseStatusManager))
            .get(FavoriteViewModel::class.java)
        binding.viewModel = viewModel
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), spanCount)
        binding.recyclerView.adapter = folderAdapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false once the list cannot move further down, so every
                // scroll event at the bottom calls loadNextPage. Its guards stop requests while a
                // load is running.
                if (!recyclerView.canScrollVertically(1)) loadNextPage()
            }
        })
        binding.includedFooterBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.includedFooterBinding.recyclerView.adapter = RecommendedAdapter()
        binding.refreshLayout.setOnRefreshListener(this)
        // The observers are registered here, before onViewCreated calls start and reload.
        observeViewModel()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // start runs for each new view; then reload asks for page 1.
        viewModel.start()
        reload()
    }

    override fun onResume() {
        super.onResume()
        // A refresh requested while the fragment was away is applied on return. While the fragment
        // is resumed and visible, the observer in observeViewModel reloads at once instead.
        if (viewModel.getRefreshRequired().value == true) reload()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The same check runs when the fragment is shown again after being hidden.
        if (!hidden && viewModel.getRefreshRequired().value == true) reload()
    }

    override fun onDestroyView() {
        // The view model's disposables are cleared along with the view, although the view model
        // itself survives. onViewCreated calls start again for the next view.
        viewModel.clearDisposables()
        super.onDestroyView()
    }

    override fun onRefresh() {
        reload()
    }

    private fun reload() {
        // The flag is cleared first; the observer reloads only on true, so this false does not
        // trigger another reload.
        viewModel.resetRefreshRequired()
        page = 1
        viewModel.reload()
    }

    private fun loadNextPage() {
        // Nothing is requested while a load is running or after the view model reports synced. A
        // null loading or synced value counts as not set.
        if (viewModel.getLoading().value == true || viewModel.getSynced().value == true) return
        // The comparison with false also stops paging when the state has not arrived yet and is
        // still null.
        if (viewModel.getFavoriteState().value?.isEmpty() != false) return
        // page is raised before the request and passed on. For example, after a reload the first
        // scroll to the bottom asks for page 2. Only reload sets it back to 1.
        page++
        viewModel.loadPage(page)
    }

    private fun observeViewModel() {
        viewModel.getFavoriteState().observe(viewLifecycleOwner) { folderAdapter.setData(it) }
        viewModel.getLoading().observe(viewLifecycleOwner) { binding.refreshLayout.isRefreshing = it }
        viewModel.getErrorState().observe(viewLifecycleOwner) { apiErrorHandler.handleError(it) }
        viewModel.getRecommendedItems().observe(viewLifecycleOwner) { showRecommendedItems(it) }
        // A saved folder name triggers a full reload from page 1.
        viewModel.getNameSaved().observe(viewLifecycleOwner) { if (it) reload() }
        // Reloads only while the fragment is resumed and visible; otherwise onResume or
        // onHiddenChanged acts on the flag later.
        viewModel.getRefreshRequired().observe(viewLifecycleOwner) { if (it && isResumed && !isHidden) reload() }
    }

    private fun showRecommendedItems(data: RecommendedItemViewDataList) {
        // The fragment passes itself as the select listener, so taps on recommended items come
        // back to onFavoriteSelected.
        val section = data.items.createFavoriteItemList(
            fragmentResourceManager, baseStatusManager, navigator, favManager, this,
            favoriteItemsAllRepository, spanCount
        )
        val adapter = binding.includedFooterBinding.recyclerView.adapter as RecommendedAdapter
        // The new section replaces whatever the adapter held, so there is at most one recommended
        // section; notifyDataSetChanged redraws all rows.
        adapter.items.clear()
        adapter.addItem(section)
        adapter.notifyDataSetChanged()
    }

    private fun onAddFolderClick() {
        // The dialog opens with an empty name and reports back to this fragment through
        // onNameConfirmed.
        FavoriteFolderInputNameDialogFragment.newInstance("", this).show(parentFragmentManager, "Fragment")
    }

    /**
     * The name comes from the dialog opened by the create card.
     */
    override fun onNameConfirmed(name: String) {
        // This only asks the view model. The list reloads when getNameSaved emits true.
        viewModel.createFolder(name)
    }

    override fun onFavoriteSelected(itemId: String, itemName: String, itemImageUrl: String?) {
        // The item's detail is shown over the fragment's root view.
        ItemDetailNavigator(layoutInflater).show(binding.root, itemId, itemName, itemImageUrl)
    }

    /**
     * The all-favourites card (when there is one), the folder cards, then the create card.
     */
    private inner class FolderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Null until the first state arrives; until then getItemCount is 1, which is just the
         * create card.
         */
        private var data: FavoriteFolderListViewData? = null

        fun setData(data: FavoriteFolderListViewData) {
            this.data = data
            notifyDataSetChanged()
        }

        private val allCount get() = if (data?.allFavorites != null) 1 else 0

        private val folderCount get() = data?.favoriteFolderList?.size ?: 0

        /**
         * For example, an all-favourites card plus 3 folders gives 1 + 3 + 1 = 5 rows. Positions 0
         * to 3 are folder-type cards and position 4 is the create card.
         */
        override fun getItemCount(): Int = allCount + folderCount + 1

        override fun getItemViewType(position: Int): Int =
            if (position < allCount + folderCount) TYPE_FOLDER else TYPE_ADD

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == TYPE_FOLDER) {
                FolderViewHolder(DataBindingUtil.inflate(inflater, R.layout.view_favorite_folder_card, parent, false))
            } else {
                AddFolderViewHolder(DataBindingUtil.inflate(inflater, R.layout.view_add_favorite_folder_card, parent, false))
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val data = data
            if (holder is AddFolderViewHolder) {
                // The create card only opens the name dialog; it binds no data.
                holder.itemView.setOnClickListener { onAddFolderClick() }
                return
            }
            holder as FolderViewHolder
            val allFavorites = data?.allFavorites
            // Position 0 is the all-favourites card only when that card exists. Folders then start
            // at position 1, which is why allCount is subtracted below. Without that card,
            // position 0 is the first folder.
            if (allFavorites != null && position == 0) {
                // The all-favourites card passes no count, so its subtitle stays empty.
                holder.bind(allFavorites.name, allFavorites.items, null) { navigator.openFavorites() }
            } else {
                // Returns without binding only when there is no folder list.
                val folder = data?.favoriteFolderList?.get(position - allCount) ?: return
                holder.bind(folder.name, folder.items, folder.itemCount) {
                    navigator.openFavoriteFolder(folder.id, folder.name)
                }
            }
        }
    }

    private inner class FolderViewHolder(private val binding: ThumbnailRowBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(name: String, items: List<Item>, itemCount: Int?, onClick: () -> Unit) {
            binding.titleText.text = name
            binding.subtitleText.text = itemCount?.let { getString(R.string.favorite_folder_item_count, it) } ?: ""
            // The four thumbnails are filled from the first four items, in order. Slots past the
            // end of the list are cleared: for example, two items leave the third and fourth
            // thumbnails empty.
            listOf(binding.firstIcon, binding.secondIcon, binding.thirdIcon, binding.fourthIcon)
                .forEachIndexed { i, view -> loadImage(view, items.getOrNull(i)?.currentImageGrid) }
            binding.root.setOnClickListener { onClick() }
        }

        private fun loadImage(view: ImageView, url: String?) {
            val glide = GlideHelper.getRequestManagerForView(view)
            // The image is cleared when there is no URL or no request manager for the view, so a
            // recycled holder does not keep an earlier folder's image.
            if (url.isNullOrEmpty() || glide == null) view.setImageDrawable(null) else glide.load(url).into(view)
        }
    }

    /**
     * Only the binding's root is used; its click listener is set in onBindViewHolder.
     */
    private class AddFolderViewHolder(binding: AbstractHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Holds the recommended-items section shown under the empty message.
     */
    private inner class RecommendedAdapter : ObservableAdapter(requireContext()) {
        /**
         * Only the recommended section's id gets RecommendedItemsViewHolder, using the fragment's
         * span count; every other type goes to ObservableAdapter.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
            if (viewType == RecommendedItemsSection.RECYCLER_ID) RecommendedItemsViewHolder(requireContext(), parent, spanCount)
            else super.onCreateViewHolder(parent, viewType)

        override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
            // The item at this position must be a RecommendedItemsSection, or the cast throws.
            if (holder is RecommendedItemsViewHolder) holder.bind(getItem(position) as RecommendedItemsSection)
            else super.onBindViewHolder(holder, position)
        }
    }

    companion object {
        /**
         * These are used only inside FolderAdapter, to tell folder cards from the create card.
         */
        private const val TYPE_FOLDER = 1
        private const val TYPE_ADD = 2

        fun newInstance() = FavoriteFolderListFragment()
    }
}
