/*
 * Shows one item's detail screen as a single grid list and keeps it in step with the item's view
 * model. onAttach injects dependencies, onCreate reads the arguments and configures the view
 * model, and onCreateView builds the list from five fixed sections and starts the item fetch. When
 * the item arrives, it is saved to history, the host is told, and item-dependent sections are
 * inserted at positions found by view type. Related items are paged in through load-more below the
 * fixed sections. Bus events update favorite and follow flags, and a failed first fetch shows a
 * message and closes the activity.
 */
package `in`.thebase.base.contents.item3

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import `in`.thebase.base.R
import `in`.thebase.base.api.ApiErrorHandler
import `in`.thebase.base.api.BaseClient
import `in`.thebase.base.api.ResponseError
import `in`.thebase.base.api.responses.GetItemData
import `in`.thebase.base.api.responses.RelatedResponse.RelatedItemsGetItemsResponse
import `in`.thebase.base.contents_external.retrofit.RetrofitException
import `in`.thebase.base.infra.repository.RemoteConfigRepository
import `in`.thebase.base.models.Item
import `in`.thebase.base.models.Shop
import `in`.thebase.base.view.fragment.BaseFragment
import analytics2.FavoriteEvent
import analytics2.ItemListEvent
import app.couponlist.FavoriteViewModel2
import app.couponlist.ItemCardViewModel
import app.config.AgeVerificationDialog
import favorite.FavoriteItemsAllRepository
import app.history.HistoryItemsRepository
import app.core.FragmentContext
import io.reactivex.CompletableObserver
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import app.cart.ItemInfoViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.notify.ItemFlagStore
import app.notify.ScreenNames
import app.notify.SessionHelper
import app.navigation.AppNavigator
import app.prefs.NotificationPrefs
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import itemdetail.ItemDetailNavigator
import `in`.thebase.base.contents.item3.ItemReportHelpSheet
import prefs.AppPrefs
import app.decoration.BaseItemAdapter
import app.decoration.SpacerItem
import app.decoration.GridSpacingDecoration
import app.decoration.BaseDataItem
import app.decoration.ListController
import app.decoration.ItemListeners
import app.shop.items.OldItemRow
import app.shop.items.SubjectItem
import app.item.ShopDataItem
import analytics.AnalyticsManager
import ui.ItemInfoFragmentBinding
import app.deeplink.AppEventBus
import app.deeplink.AppLog
import app.deeplink.AutoBackupState
import app.deeplink.Event
import app.deeplink.EventBusHelper
import app.deeplink.SelectionState
import app.deeplink.FavoriteState
import app.deeplink.LazyFlagMap
import app.deeplink.ShopFollowState
import app.deeplink.SnackbarHelper
import app.deeplink.ToastHelper

/**
 * Acts as the load-more listener for the related-items grid and as the favorite-select listener
 * for its cards. Both Rx subscriptions and view setup depend on rm, which exists only once
 * onCreateView has run.
 */
class ItemInfoFragment : BaseFragment(), ItemListeners.OnLoadMoreListener,
    FavoriteViewModel2.FavoriteSelectListener {

    /**
     * Implemented by the host activity and picked up in onAttach. applyItemData calls it only when
     * the host is ItemInfoActivity3 and both item and shop came back non-null.
     */
    interface ItemLoadedListener {
        fun onItemLoaded(item: Item, shop: Shop)
    }

    @Inject
    lateinit var prefManager: AppPrefs

    /**
     * Null when the fragment has no arguments, and cleared in onDestroy; each loader returns
     * without a request while it is null.
     */
    private var itemId: String? = null
    private var variationId: String? = null
    /**
     * Starts from the arguments and is then overridden by saved state. When true, every item load
     * also asks the view model to reload the favorite.
     */
    private var isFavorite: Boolean = false
    /**
     * Defaults to true when the argument is absent.
     */
    private var canReview: Boolean = false
    private lateinit var binding: ItemInfoFragmentBinding
    val viewModel: ItemInfoViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ItemInfoViewModel.ViewModelFactory
    private var screenTag: String? = null
    /**
     * Assigned in setupViews, so anything that reads it before onCreateView would throw.
     */
    private lateinit var rm: ListController
    /**
     * Column count from resources. Every section item is given this many columns, so each fills a
     * whole row of the grid.
     */
    private var spanCount: Int = 0
    private var emptyLineHeight: Int = 0
    private var itemLoadedListener: ItemLoadedListener? = null
    /**
     * Emptied with clear in onDestroyView so it can be reused for a new view, and disposed in
     * onDestroy, after which anything added to it is disposed at once.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs here, before onCreate, because onCreate needs viewModelFactory through
        // viewModels and needs prefManager in markItemViewed.
        getComponent().injectItemInfoFragment(this)
        if (context is ItemLoadedListener) {
            this.itemLoadedListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val argument = arguments
        if (argument != null) {
            itemId = argument.getString(KEY_ID)
            variationId = argument.getString(KEY_VARIATION_ID)
            isFavorite = argument.getBoolean(KEY_FAV, false)
            canReview = argument.getBoolean(KEY_CAN_REVIEW, true)
        }
        // Runs after itemId is read, so it stores the argument's id, which may be null.
        markItemViewed()
        // A saved flag wins over the argument flag, so a favorite change made before recreation is
        // kept.
        savedInstanceState?.let {
            isFavorite = it.getBoolean(KEY_FAV, isFavorite)
        }
        this.logger = FragmentContext(
            activity as AppCompatActivity?,
            ItemInfoFragment::class.java
        )
        screenTag = ScreenNames.getScreenName(ItemInfoFragment::class.java)
        // The view model gets its name, listener, review flag and variation before onCreateView
        // triggers any fetch.
        viewModel.setViewName(this.screenTag)
        viewModel.setListener(itemActionListener)
        viewModel.setCanReview(canReview)
        viewModel.setVariationId(variationId)

        // Read here because setupViews, called from onCreateView, needs both values.
        spanCount = requireActivity().resources.getInteger(R.integer.shop_items_grid_num)
        emptyLineHeight =
            requireActivity().resources.getDimensionPixelSize(R.dimen.item_info_empty_line_height)

        // Collection runs only while the fragment is at least STARTED and restarts each time it
        // returns there.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    when (state) {
                        is ItemInfoViewModel.ItemInfoState.IdleState -> Unit
                        is ItemInfoViewModel.ItemInfoState.BuyNowResultState -> {
                            // confirmBuyNow receives the result captured from this state, so it
                            // still works after resetState has returned the view model to idle.
                            navigator.showPickerDialog(object : AgeVerificationDialog.Listener {
                                override fun onConfirm() {
                                    viewModel.confirmBuyNow(state.buyNowResult)
                                }
                            })
                            viewModel.resetState()
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ItemInfoFragmentBinding.inflate(inflater, container, false)
        // The EventBus registration and the AppEventBus subscription are paired with the
        // unregister and clear in onDestroyView, so events reach only a live view. An error from
        // the stream is logged, and the subscription ends there.
        EventBusHelper.registerSafely(this)
        disposables.add(
            AppEventBus.observeEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ event -> handleEvent(event) }, { error -> AppLog.logFatal(error) })
        )
        // The list must exist before the fetch starts, because applyItemData inserts rows into
        // rm's adapter.
        initViews()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Refreshed on every start, not only on the first load.
        viewModel.refreshCanReview()
    }

    /**
     * The pageLimit value is passed on as the page number, and appendRelatedItems treats 1 as the
     * first page.
     */
    override fun onLoadMore(pageLimit: Int) {
        if (isFragmentUnavailable()) {
            return
        }
        loadRelatedItems(pageLimit)
    }

    /**
     * Opens the item detail without a container view, unlike the view model listener's version,
     * which passes frameContainer.
     */
    override fun onFavoriteSelected(itemId: String, itemName: String, itemImageUrl: String?) {
        ItemDetailNavigator(activity).open(
            view,
            itemId,
            itemName,
            itemImageUrl
        )
    }

    override fun onDestroy() {
        itemId = null
        variationId = null
        logger = null
        disposables.dispose()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The view model is released with the view, because the bindings and the list that its
        // callbacks touch are going away.
        viewModel.release()
        EventBusHelper.unregisterSafely(this)
        disposables.clear()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saved under the same key as the argument, so onCreate can read it back with the argument
        // value as the default.
        outState.putBoolean(KEY_FAV, isFavorite)
        super.onSaveInstanceState(outState)
    }

    override fun onDetach() {
        itemLoadedListener = null
        super.onDetach()
    }

    /**
     * POSTING delivers on the poster's thread. From API 33 on, the message is shown as a long
     * toast, and below that as a snackbar on the root view with an OK action.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onCopyCouponCode(event: EventBusHelper.MessageEvent) {
        if (isFragmentUnavailable()) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Toast.makeText(context, event.message, Toast.LENGTH_LONG).show()
        } else {
            val context = context ?: return
            SnackbarHelper.show(context, binding.root, event.message, R.string.ok)
        }
    }

    /**
     * Both getters delegate to the view model, which holds the loaded item and shop.
     */
    fun getItem(): Item? = viewModel.getItem()

    fun getShop(): Shop? = viewModel.getShop()

    private fun initViews() {
        // Order matters: the list and its fixed sections exist before the binding is set and
        // before loadItemInfo can call applyItemData.
        setupViews()
        bindViewState()
        loadItemInfo()
    }

    private fun setupViews() {
        GridSpacingDecoration.attach(binding.listRecycler, R.dimen.card_grid_margin)
        val grid = GridLayoutManager(activity, spanCount)
        val recyclerView = binding.listRecycler
        // The list keeps the focus given to it (onResume, the window's first focus) for itself: handed on
        // to a row (the shop row's inner list), the layout would keep that row in place as the item's
        // sections go in above it, pushing the top rows up under the toolbar.
        recyclerView.descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
        val createLayoutManager = grid
        // The controller owns the list, the grid manager and the adapter, and the other methods
        // reach the rows through rm.adapter.
        this.rm = ListController(logger, recyclerView, createLayoutManager)

        val adapter = ItemInfoAdapter(logger)
        // The adapter is filled before it is attached, so the fixed sections appear with the first
        // layout.
        addSectionItems(adapter)
        rm.setAdapter(adapter)
        // Load-more is set up with the grid's span count and this fragment as the listener.
        rm.setupLoadMore(0, spanCount, this)
    }

    /**
     * Rebuilds the list from scratch before a reload: all rows, including related items and the
     * loading footer, are dropped. Only the five fixed sections are restored, and load-more is set
     * up again so related items page in anew.
     */
    private fun refreshRecycler() {
        val itemAdapter = rm.adapter
        itemAdapter.items.clear()
        addSectionItems(itemAdapter)
        itemAdapter.notifyDataSetChanged()
        rm.setupLoadMore(0, spanCount, this)
    }

    /**
     * Adds five rows in a fixed order: BeforeSaleData at 0, TopTitleDataItem at 1, TopDataItem at
     * 2, a spacer at 3 and the shop row at 4. Later insertions and onSimilarItemsLoaded rely on
     * this order.
     */
    private fun addSectionItems(adapter: BaseItemAdapter) {
        val beforeSale = BeforeSaleData.create(viewModel.getItemView())
        beforeSale.setColumns(spanCount)
        adapter.items.add(beforeSale)
        val topTitle = TopTitleDataItem.create(viewModel.getItemView())
        topTitle.setColumns(spanCount)
        adapter.items.add(topTitle)
        val top = TopDataItem.create(viewModel.getItemView())
        top.setColumns(spanCount)
        adapter.items.add(top)
        adapter.items.add(SpacerItem(emptyLineHeight, spanCount))
        val shop = ShopDataItem.of(viewModel.getShopActions())
        shop.setColumns(spanCount)
        adapter.items.add(shop)
    }

    /**
     * The adapter is told about one inserted position rather than a full data change.
     */
    private fun insertSection(index: Int, recyclerData: BaseDataItem) {
        rm.adapter.items.add(index, recyclerData)
        rm.adapter.notifyItemInserted(index)
    }

    // Sections that depend on the loaded item go in after the sections they follow.
    private fun addDetailSections() {
        // The subtitle goes right after the first title row, for example at index 2, which pushes
        // TopDataItem to 3.
        if (viewModel.getItemView().hasSubTitle) {
            val subTitle = TopImagesDataItem.create(viewModel.getItemView())
            subTitle.setColumns(spanCount)
            val titleIndex = rm.adapter.items.indexOfFirst { it.viewType == TopTitleDataItem.viewTypeId }
            if (titleIndex != -1) {
                insertSection(titleIndex + 1, subTitle)
            }
        }
        // Price and favorite go after the last title or subtitle row, so with no subtitle they
        // land at index 2.
        val detail = PriceAndFavDataItem.create(viewModel.getItemView())
        detail.setColumns(spanCount)
        val detailIndex = rm.adapter.items.indexOfLast {
            it.viewType == TopTitleDataItem.viewTypeId || it.viewType == TopImagesDataItem.viewTypeId
        }
        if (detailIndex != -1) {
            insertSection(detailIndex + 1, detail)
        }
        // Options follow the price row.
        if (viewModel.getItemView().hasOptions) {
            val options = VariationDataItem.create(viewModel.getItemView().options)
            options.setColumns(spanCount)
            val optionIndex = rm.adapter.items.indexOfLast {
                it.viewType == TopTitleDataItem.viewTypeId ||
                    it.viewType == TopImagesDataItem.viewTypeId ||
                    it.viewType == PriceAndFavDataItem.viewTypeId
            }
            if (optionIndex != -1) {
                insertSection(optionIndex + 1, options)
            }
        }
        // Only purchaseType values 0, 1 and 2 add a section, at most one of them, placed after the
        // last title, price or options row. Any other value adds none.
        if (viewModel.getItemView().purchaseType == 0) {
            val purchase = OnSaleTypeInSummaryData.create(viewModel.getItemView())
            purchase.setColumns(spanCount)
            val index = findLastTitleSectionIndex()
            if (index != -1) {
                insertSection(index + 1, purchase)
            }
        }
        if (viewModel.getItemView().purchaseType == 1) {
            val soldOut = AfterSaleData.create(viewModel.getItemView())
            soldOut.setColumns(spanCount)
            val index = findLastTitleSectionIndex()
            if (index != -1) {
                insertSection(index + 1, soldOut)
            }
        }
        if (viewModel.getItemView().purchaseType == 2) {
            val comingSoon = PreOrderDataItem.create(viewModel.getItemView())
            comingSoon.setColumns(spanCount)
            val index = findLastTitleSectionIndex()
            if (index != -1) {
                insertSection(index + 1, comingSoon)
            }
        }
        // The review section follows the purchase section, or the price or options row when there
        // is none. For example, with a subtitle, options, type 0, review and extra info, the final
        // order is BeforeSale, TopTitle, TopImages, PriceAndFav, BnplBanner, Variation,
        // OnSaleType, AgeVerification, Top, spacer, shop.
        if (viewModel.getItemView().hasReview) {
            val review = AgeVerificationData.create(viewModel.getItemView())
            review.setColumns(spanCount)
            val index = findLastPurchaseSectionIndex()
            if (index != -1) {
                insertSection(index + 1, review)
            }
        }
        // Extra info sits directly after the price row, so it ends up before any options row.
        if (viewModel.getItemView().hasExtraInfo) {
            val index = rm.adapter.items.indexOfLast { it.viewType == PriceAndFavDataItem.viewTypeId }
            if (index != -1) {
                val extraInfo = BnplBannerData.create(viewModel.getItemView())
                extraInfo.setColumns(spanCount)
                insertSection(index + 1, extraInfo)
            }
        }
    }

    /**
     * Includes the price and options rows, so a review still has an anchor when no purchase
     * section was inserted. Returns -1 only if none of these rows exist.
     */
    private fun findLastPurchaseSectionIndex(): Int {
        return rm.adapter.items.indexOfLast {
            it.viewType == OnSaleTypeInSummaryData.viewType ||
                it.viewType == AfterSaleData.viewType ||
                it.viewType == PreOrderDataItem.viewTypeId ||
                it.viewType == PriceAndFavDataItem.viewTypeId ||
                it.viewType == VariationDataItem.viewTypeId
        }
    }

    /**
     * Includes the price and options rows, so a purchase section lands after options when they are
     * present.
     */
    private fun findLastTitleSectionIndex(): Int {
        return rm.adapter.items.indexOfLast {
            it.viewType == TopTitleDataItem.viewTypeId ||
                it.viewType == TopImagesDataItem.viewTypeId ||
                it.viewType == PriceAndFavDataItem.viewTypeId ||
                it.viewType == VariationDataItem.viewTypeId
        }
    }

    private fun loadRelatedItems(pageLimit: Int) {
        val itemId = itemId ?: return

        // The request runs on a new thread and its result is handled on the main thread. Any error
        // only ends the loading state.
        baseClient.getRelatedItemsGetItems(itemId, pageLimit)
            .subscribeOn(subscribeScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { data -> applyRelatedItems(data, pageLimit) },
                { error -> onRelatedFailed(error) })
            .addTo(disposables)
    }

    private fun loadItemInfo() {
        val itemId = itemId ?: return

        // doOnSuccess runs before the success callback, so history is saved before sections are
        // added. An error goes to showError, which closes the activity.
        viewModel.fetchItemWithError(itemId)
            .subscribeOn(subscribeScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { data -> saveItemHistory(data.item) }
            .subscribe(
                { data -> applyItemData(data) },
                { error -> showError(error) })
            .addTo(disposables)
    }

    private fun reloadItemInfo() {
        val itemId = itemId ?: return

        // Called from onItemIdClick, which shows contentLayout. doFinally hides it again on
        // success and on failure alike.
        viewModel.fetchItem(itemId)
            .subscribeOn(subscribeScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { binding.contentLayout.visibility = View.GONE }
            .subscribe(
                { data ->
                    refreshRecycler()
                    // The list is rebuilt before the new data is applied, so the detail sections
                    // are not inserted twice.
                    applyItemData(data)
                    // A failure only shows a toast and leaves the current list in place.
                    ToastHelper.showTextRes(requireContext(), R.string.item_screen_updated, 0)
                },
                { ToastHelper.showTextRes(requireContext(), R.string.item_failed_update, 0) })
            .addTo(disposables)
    }

    private fun applyItemData(data: GetItemData) {
        // The favorite reload runs even when the activity is finishing, because it comes before
        // that check.
        if (isFavorite) {
            viewModel.reloadFavorite()
        }
        val activity = this.activity
        if (activity == null || activity.isFinishing) {
            return
        }
        // Sections are inserted only for this host type and only when both the view model and the
        // response hold an item. A null shop skips the listener but still adds the sections.
        if (activity is ItemInfoActivity3) {
            if (viewModel.getItem() == null) {
                return
            }
            val item = data.item
            if (item == null) {
                return
            }
            val shop = data.shop
            if (shop != null) {
                itemLoadedListener?.onItemLoaded(
                    item, shop
                )
            }
            addDetailSections()
        }
    }

    private fun applyRelatedItems(
        data: RelatedItemsGetItemsResponse,
        pageLimit: Int
    ) {
        // A null item list ends loading below. An empty list still goes through the append path.
        val items = data.items
        val relatedType = data.relatedType

        if (items != null) {
            val adapter = this.rm.adapter
            val oldSize = adapter.itemCount
            // The loading footer is taken to be the last row: with the five sections plus the
            // footer, oldSize is 6 and position 5 is reported as removed.
            val removed = oldSize - 1
            adapter.removeLoading()
            adapter.notifyItemRemoved(removed)

            // Builds one card per related item in list order. No scheduler is given, so this runs
            // on the calling main thread before the rows are appended together.
            val itemsObserver =
                Observable.range(0, items.size)
                    .map { i -> createRelatedItem(items, relatedType, i) }
                    .map { item -> OldItemRow(item) }
                    .toList()
                    .subscribe({ rows -> appendRelatedItems(pageLimit, adapter, rows) },
                        { error -> onRelatedFailed(error) })

            disposables.add(itemsObserver)
        } else {
            if (isFragmentUnavailable()) {
                return
            }
            rm.finishLoading()
        }
    }

    /**
     * Running count of related items already appended, used as each card's absolute position in
     * analytics events.
     */
    private var relatedItemOffset: Int = 0

    private fun createRelatedItem(
        items: List<Item>,
        relatedType: Int,
        index: Int
    ): ItemCardViewModel {
        // For example, after a first page of 10 the offset is 10, so the third item of page two
        // reports position 12.
        val idx = relatedItemOffset + index
        val item = items[index]
        // Each card gets click and favorite events that carry the same position and related type.
        val cardVM = ItemCardViewModel(navigator, statusManager, favManager, this, item)
        cardVM.setClickListener(
            ItemListEvent("relationItems")
                .putItem(item, idx)
                .setRelatedType(relatedType)
                .build()
        )
        cardVM.setFavCallback(
            FavoriteEvent("relationItems")
                .putItem(item, idx)
                .setRelatedType(relatedType)
                .build()
        )
        return cardVM
    }

    private fun appendRelatedItems(page: Int, adapter: BaseItemAdapter, rows: List<OldItemRow>) {
        // The offset grows only after all cards for this page are created, so they all use the old
        // base.
        var size = rows.size
        relatedItemOffset += size

        val positionStart = adapter.itemCount
        // The spacer and section title go in only on page 1 and only when it has rows.
        if (rows.size > 0 && page == 1) {
            adapter.items.add(
                SpacerItem(emptyLineHeight, spanCount)
            )
            val title: BaseDataItem =
                SubjectItem(requireContext().getString(R.string.item_info_related_items_title))
            title.setColumns(spanCount)
            adapter.items.add(title)
            size += 2
        }

        // positionStart is read before the first-page spacer and title are added to the list. size
        // counts the rows, plus two on the first page, plus one for a re-added footer. For
        // example, 10 rows on page 1 give 13.
        rm.items.addAll(rows)
        if (rows.size > 0) {
            rm.load()
            size++
        }
        // An empty page calls neither rm.load nor adds a title, so size stays 0.
        adapter.notifyItemRangeInserted(positionStart, size)
        // Newly added cards start with the favorite flags from the repository's current id set.
        setFavoriteStates(rows, favRepository.getFavoriteIds())
    }

    private fun onRelatedFailed(e: Throwable) {
        // The error itself is dropped, and only the loading state ends.
        rm.finishLoading()
    }

    /**
     * Uses the API's userMessage when the error is a RetrofitException that the handler maps to a
     * ResponseError with a body. Otherwise it uses the default string. The error is always logged,
     * shown and then followed by finishing the activity.
     */
    private fun showError(error: Throwable) {
        var message = ""
        if (error is RetrofitException) {
            val errorData = apiErrorHandler.handleError(
                error
            )
            if (errorData is ResponseError) {
                val response = errorData.error
                if (response != null) {
                    message = response.userMessage ?: ""
                }
            }
        }
        AppLog.logFatal(error)
        if (TextUtils.isEmpty(message)) {
            message = requireContext().getString(R.string.item_info_get_data_error)
        }
        context?.let {
            ToastHelper.showText(it, message)
        }
        val activity = this.activity ?: return
        if (!activity.isFinishing) {
            activity.finish()
        }
    }

    /**
     * Registered with the view model in onCreate, so the view model's actions call back into this
     * fragment.
     */
    private val itemActionListener: ItemInfoViewModel.ItemInfoListener =
        object : ItemInfoViewModel.ItemInfoListener {
            override fun onFavoriteSelected(itemId: String, itemName: String, itemImageUrl: String?) {
                ItemDetailNavigator(activity).open(
                    view,
                    itemId,
                    itemName,
                    itemImageUrl,
                    binding.frameContainer
                )
            }

            override fun onSimilarItemsLoaded() {
                // TopDataItem sits directly before the first spacer that addSectionItems adds.
                val topIndex = rm.adapter.items.indexOfFirst { it is SpacerItem } - 1
                // With no spacer, indexOfFirst gives -1, so topIndex is -2 and nothing is
                // notified.
                if (topIndex >= 0) {
                    rm.adapter.notifyItemChanged(topIndex)
                }
            }

            override fun onItemIdClick() {
                binding.contentLayout.visibility = View.VISIBLE
                reloadItemInfo()
            }

            override fun onUrlClick(url: String) {
                openUrl(url)
            }

            override fun onFollowChanged(isFollow: Boolean) {
                // Notifies position 2, which is where addSectionItems puts TopDataItem.
                rm.adapter.notifyItemChanged(2)
            }

            override fun onFavoriteChanged(isFav: Boolean) {
                // Notifies position 0, the BeforeSaleData row from addSectionItems.
                rm.adapter.notifyItemChanged(0)
            }
        }

    /**
     * Map events change a flag only for ids they contain, while set events always assign a flag,
     * false when the id is absent. Other event types are ignored.
     */
    private fun handleEvent(event: Event) {
        when (event) {
            is FavoriteState -> applyFavoriteStates(event.map)
            is SelectionState -> applyFavoriteIds(event.set)
            is ShopFollowState -> applyCouponStates(event.map)
            is LazyFlagMap -> applyCouponIds(event.set)
        }
    }

    private fun applyFavoriteStates(map: Map<String, Boolean>) {
        if (isFragmentUnavailable()) {
            return
        }
        // Targets the item's analytics view model, which may be null.
        val vm = viewModel.getAnalytics()
        if (vm != null && map.containsKey(vm.itemId)) {
            val favorited = map[vm.itemId]
            if (favorited != null) {
                vm.setFavorited(favorited)
            }
        }
    }

    private fun applyFavoriteIds(ids: Set<String>) {
        if (isFragmentUnavailable()) {
            return
        }
        val vm = viewModel.getAnalytics()
        if (vm != null) {
            vm.setFavorited(ids.contains(vm.itemId))
        }
    }

    private fun applyCouponStates(map: Map<String, Boolean>) {
        if (isFragmentUnavailable()) {
            return
        }
        // Shop events update the follow flag on the shop actions, matched by shop id.
        val vm = viewModel.getShopActions()
        if (map.containsKey(vm.getShopId())) {
            val favorite = map[vm.getShopId()]
            if (favorite != null) {
                vm.setFollowing(favorite)
            }
        }
    }

    private fun applyCouponIds(ids: Set<String>) {
        if (isFragmentUnavailable()) {
            return
        }
        val vm = viewModel.getShopActions()
        vm.setFollowing(ids.contains(vm.getShopId()))
    }

    private fun setFavoriteStates(rows: List<OldItemRow>, ids: Set<String>) {
        if (isFragmentUnavailable()) {
            return
        }

        // Runs synchronously on the calling thread, marking each card favorited exactly when its
        // id is in the set.
        Observable.fromIterable<OldItemRow>(rows)
            .map { row: OldItemRow -> row.item }
            .subscribe { item: ItemCardViewModel -> item.setFavorited(ids.contains(item.id)) }
    }

    @Inject
    lateinit var baseClient: BaseClient

    @Inject
    lateinit var apiErrorHandler: ApiErrorHandler

    @Inject
    lateinit var navigator: AppNavigator

    @Inject
    lateinit var statusManager: SessionHelper

    @Inject
    lateinit var favManager: ItemFlagStore

    @Inject
    lateinit var historyItemsRepository: HistoryItemsRepository

    @Inject
    lateinit var favRepository: FavoriteItemsAllRepository

    @Inject
    lateinit var cecManager: AutoBackupState

    @Inject
    lateinit var imageLoader: AnalyticsManager

    @Inject
    lateinit var itemApi: NotificationPrefs

    @Inject
    lateinit var remoteConfigRepository: RemoteConfigRepository

    /**
     * Each subscription made on this scheduler gets its own new thread.
     */
    private val subscribeScheduler: Scheduler = Schedulers.newThread()

    private fun bindViewState() {
        binding.setViewModel(viewModel.getItemView())
    }

    private fun markItemViewed() {
        // The id is stored only when a context is attached.
        if (context != null) {
            prefManager.setLastItemId(itemId)
        }
    }

    private fun saveItemHistory(item: Item?) {
        if (item != null) {
            // The result is only logged, and no disposable is kept for this save.
            historyItemsRepository.addItemToHistory(item)
                .subscribeOn(subscribeScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CompletableObserver {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onComplete() {
                        AppLog.logInfo("on complete save item history : %s : %s", item.id, item.name)
                    }

                    override fun onError(e: Throwable) {
                        AppLog.logInfo("on error save item history : %s : %s", item.id, item.name)
                        AppLog.logError(e)
                    }
                })
        }
    }

    private fun openUrl(url: String) {
        val shop = getShop()
        // The sheet gets the URL, this item's id and the shop id, which is null until a shop is
        // loaded.
        ItemReportHelpSheet.newInstance(url, itemId, shop?.shopId)
            .show(requireActivity().supportFragmentManager, "ModalBottomSheet")
    }

    /**
     * KEY_FAV doubles as the saved-state key for isFavorite.
     */
    companion object Factory {

        private const val KEY_ID = "key_id"
        private const val KEY_VARIATION_ID = "key_variation_id"
        private const val KEY_FAV = "key_fav"
        private const val KEY_CAN_REVIEW = "key_can_review"

        /**
         * The only way shown to pass the id, variation and flags. onCreate reads them back under
         * the same keys.
         */
        fun newInstance(
            itemId: String,
            variationId: String?,
            fav: Boolean,
            canReview: Boolean
        ): ItemInfoFragment {
            val fragment = ItemInfoFragment()
            val args = Bundle()
            args.putString(KEY_ID, itemId)
            args.putString(KEY_VARIATION_ID, variationId)
            args.putBoolean(KEY_FAV, fav)
            args.putBoolean(KEY_CAN_REVIEW, canReview)
            fragment.setArguments(args)
            return fragment
        }
    }
}
