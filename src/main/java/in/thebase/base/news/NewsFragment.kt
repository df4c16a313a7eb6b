/*
 * Shows one of two paged feeds, news or timeline, in a swipe-to-refresh list, chosen by the
 * NewsTabType stored in the fragment arguments. onCreate reads that type, and onCreateView
 * registers observers on the NewsViewModel2 LiveData streams, subscribes the ViewModel and starts
 * the first fetch. Results, errors and empty states come back through those observers and are
 * applied to the LinearRecyclerController and the panes of the data-bound layout. Pull-to-refresh,
 * load-more and retry clicks all end in requestNews or reload. NewsAdapter turns each list item's
 * view type into a matching view holder and binding.
 */
package `in`.thebase.base.news

import analytics.AnalyticsManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.config.Callback2
import app.deeplink.autoCleared
import `in`.thebase.base.api.ApiErrorHandler
import app.news.NewsDateSection
import app.news.NewsBriraRaItem
import app.news.BlogNewsItem
import app.news.CouponNewsItem
import app.news.EmergencyNewsItem
import app.news.NewsMessageItem
import app.news.ItemsNewsItem
import app.news.PublicNewsItem
import app.news.ReplyingReviewNewsItem
import app.news.RestockingNewsItem
import app.news.ReviewNewsItem
import app.news.NewsSalesStartItem
import app.news.ShippingNewsItem
import app.news.IxveNorItemAdNewsItem
import app.news.IxveNorShopAdNewsItem
import app.news.NewsSection
import app.news.PinnedNewsSection
import app.news.TimelineDateSection
import app.inject.activity.ActivityHolder
import app.inject.activity.RouterFactory.Provider
import app.news.databinding.NewsBinding
import app.news.databinding.TimelineItemBinding
import app.news.databinding.NewsImageItemBinding
import app.ui.recycler.BaseViewHolder
import app.ui.recycler.ListItemModel
import app.ui.recycler.ObservableAdapter
import app.ui.recycler.LinearRecyclerController
import `in`.thebase.base.view.fragment.BaseFragment
import javax.inject.Inject
import app.navigation.link.ShopTabNewsLinkBuilder
import app.decoration.BaseItemAdapter
import app.decoration.ItemListeners
import app.inquiry.ui.InquiryChoiceViewModel
import app.navigation.AppNavigator
import result.NewsResult
import newsfeed.TimelineDateSectionViewHolder
import newsholder.BlogNewsItemViewHolder
import newsholder.CouponNewsItemViewHolder
import newsholder.EmergencyNewsItemViewHolder
import newsholder.ItemsNewsItemViewHolder
import newsholder.NewsAutoDistributeCouponItemViewHolder
import newsholder.NewsDateSectionViewHolder
import app.news.view.NewsItemViewHolder
import newsholder.NewsSalesStartItemViewHolder
import newsholder.NewsSectionViewHolder
import newsholder.PinnedNewsSectionViewHolder
import newsholder.PublicNewsItemViewHolder
import newsholder.ReplyingReviewNewsItemViewHolder
import newsholder.RestockingNewsItemViewHolder
import newsholder.ReviewNewsItemViewHolder
import newsholder.ShippingNewsItemViewHolder
import newsholder.ShopPushItemAdViewHolder
import newsholder.ShopPushShopAdViewHolder
import notice.NewsTabType
import prefs.AppPrefs
import app.push.PushNotifier
import an.RefreshableParent
import app.notify.SessionHelper
import ui.AvatarGridBinding
import ui.ImageGridBinding
import ui.ImageGridBinding2
import ui.ImageTextItemBinding
import ui.ImageThumbnailBinding
import ui.ItemDetailImagesBinding
import ui.LabelItemBinding
import ui.OrderNoteBinding
import ui.ProductImageItemBinding
import ui.ProductThumbBinding
import ui.ProfileHeaderBinding
import ui.ProfileItemBinding
import ui.RoundImageDetailBinding
import ui.RoundImageGridBinding
import ui.RoundImagePriceBinding
import ui.TwoTextBinding
import app.news2.NewsFeedService

open class NewsFragment : BaseFragment(), ItemListeners.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, Callback2 {

    /**
     * Both factories store the tab type under the key that onCreate reads back; an instance built
     * without them falls back to NewsTabType.DEFAULT.
     */
    companion object {

        /**
         * お知らせ画面を返す
         * @return Fragment
         */
        fun newBaseNewsInstance(): NewsFragment {
            val fragment = NewsFragment()
            val args = Bundle()
            args.putSerializable("SHOW_CONTENT_TYPE_KEY", NewsTabType.BASE_NEWS)
            fragment.arguments = args
            return fragment
        }

        /**
         * タイムライン画面を返す
         * @return Fragment
         */
        fun newTimelineInstance(): NewsFragment {
            val fragment = NewsFragment()
            val args = Bundle()
            args.putSerializable("SHOW_CONTENT_TYPE_KEY", NewsTabType.TIMELINE)
            fragment.arguments = args
            return fragment
        }

        /**
         * Reads the injected fields and contentType at call time, so it must run only after
         * injection and after onCreate has set contentType. The lazy viewModels delegate first
         * calls it in onCreateView, which meets both conditions.
         */
        private fun createViewModelFactory(fragment: NewsFragment): ViewModelProvider.Factory =
            NewsViewModel2.ViewModelFactory(
                fragment.basePrefManager,
                fragment.navigator,
                fragment.newsUseCase,
                fragment.baseStatusManager,
                fragment.apiErrorHandler,
                fragment.contentType
            )
    }

    @Inject
    lateinit var navigator: AppNavigator
    @Inject
    lateinit var faClient: AnalyticsManager
    @Inject
    lateinit var baseStatusManager: SessionHelper
    @Inject
    lateinit var pushHelper: PushNotifier
    @Inject
    lateinit var basePrefManager: AppPrefs
    @Inject
    lateinit var newsUseCase: NewsFeedService
    @Inject
    lateinit var apiErrorHandler: ApiErrorHandler

    /**
     * Replaced in onCreate from the arguments; it stays DEFAULT when the argument is missing or is
     * not a NewsTabType.
     */
    private var contentType: NewsTabType = NewsTabType.DEFAULT

    /** ViewModel */
    private val viewModel: NewsViewModel2 by viewModels<NewsViewModel2> { createViewModelFactory(this) }

    /**
     * Assigned in onCreateView; every method that reads it runs at or after that point in the
     * lifecycle.
     */
    private var binding: NewsBinding by autoCleared()

    /**
     * Assigned in setupRecyclerView, which initView calls from onCreateView.
     */
    private var recyclerManager: LinearRecyclerController by autoCleared()

    /**
     * Returns early when isFragmentUnavailable() is true. With showLoading the list is refreshed
     * and the swipe spinner is shown before the fetch; the first load and onLoadMore pass false,
     * so no spinner appears for them.
     */
    private fun requestNews(showLoading: Boolean) {
        if (isFragmentUnavailable()) {
            return
        }
        if (showLoading) {
            recyclerManager.refreshData()
            showLoading()
        }
        viewModel.fetchData()
    }

    /**
     * setupRecyclerView must run first, because requestNews and every later handler go through
     * recyclerManager.
     */
    private fun initView() {
        setupRecyclerView()

        requestNews(false)
    }

    /**
     * NewsAdapter gets requireContext(), while the controller gets the nullable context property;
     * both are read while the view is being created.
     */
    private fun setupRecyclerView() {
        recyclerManager = LinearRecyclerController(
            context,
            binding.recyclerView,
            LinearLayoutManager(context),
            NewsAdapter(requireContext())
        )
        binding.swipeRefresh.setColorSchemeResources(
            R.color.base_accent,
            R.color.base_accent,
            R.color.base_accent,
            R.color.base_accent
        )
        binding.swipeRefresh.setOnRefreshListener(this)
    }

    /**
     * True only when the list holds exactly one item and that item's start equals LOADING_TYPE.
     * For example, [loading] gives true, while [loading, news] and [] give false. onRefresh uses
     * it to ignore pulls while only the loading row is present.
     */
    private fun isEmptyState(): Boolean {
        val items: List<ListItemModel> = recyclerManager.items
        return items.isNotEmpty() && items.size == 1 && items[0].start == BaseItemAdapter.LOADING_TYPE
    }

    /**
     * Clears both indicators, the swipe spinner and the newsLoading view; showLoading turns on
     * only the spinner.
     */
    private fun hideLoading() {
        binding.swipeRefresh.isRefreshing = false
        binding.newsLoading.visibility = View.GONE
    }

    private fun showLoading() {
        binding.swipeRefresh.isRefreshing = true
    }


    /**
     * Driven by isLoadingLive. It does nothing when binding.model is null, which cannot happen
     * after onCreateView has set the model.
     */
    private fun onHeaderVisibilityChanged(newValue: Boolean) {
        binding.model?.isVisible = newValue
    }

    private fun onNoNewsVisibilityChanged(newValue: Boolean) {
        binding.paneNoNewsItem.visibility = if (newValue) View.VISIBLE else View.GONE
    }

    private fun onNoTimelineVisibilityChanged(newValue: Boolean) {
        binding.paneNoTimelineItem.visibility = if (newValue) View.VISIBLE else View.GONE
    }

    /**
     * A null error hides the error pane and changes nothing else. A non-null error stops loading
     * and resets the adapter. If the list is then empty, the error goes to apiErrorHandler and the
     * full error pane gets a message and a retry button; otherwise the current items stay and only
     * a long Toast appears.
     */
    private fun onNewsError(it: Throwable?) {
        binding.paneError.visibility = if (it != null) View.VISIBLE else View.GONE
        if (it != null) {
            hideLoading()
            recyclerManager.resetAdapter()
            recyclerManager.getAdapter().notifyDataSetChanged()
            if (recyclerManager.getAdapter().items.isEmpty()) {
                apiErrorHandler.handleError(it)
                binding.errorBinding.messageText.text = resources.getText(R.string.news_error_news)
                binding.errorBinding.retryButton.setOnClickListener { v: View ->
                    onNewsRetryClick(v)
                }
            } else {
                Toast.makeText(binding.root.context, resources.getText(R.string.news_error_news), Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Retry goes through onRefresh, so it is also skipped while only the loading row is shown or
     * registration is needed.
     */
    private fun onNewsRetryClick(v: View?) {
        onRefresh()
    }

    /**
     * Same flow as onNewsError with the timeline message, except that the error is never passed to
     * apiErrorHandler.
     */
    private fun onTimelineError(it: Throwable?) {
        binding.paneError.visibility = if (it != null) View.VISIBLE else View.GONE
        if (it != null) {
            hideLoading()
            recyclerManager.resetAdapter()
            recyclerManager.getAdapter().notifyDataSetChanged()
            if (recyclerManager.getAdapter().items.isEmpty()) {
                binding.errorBinding.messageText.text = binding.root.resources.getText(R.string.news_error_timeline)
                binding.errorBinding.retryButton.setOnClickListener { v: View? ->
                    onTimelineRetryClick(
                        v
                    )
                }
            } else {
                Toast.makeText(binding.root.context, resources.getText(R.string.news_error_timeline), Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun onTimelineRetryClick(v: View?) {
        onRefresh()
    }

    /**
     * Each result replaces what is shown: refreshData runs first, then the result's items are
     * added or the list is cleared when the result is empty. For example, 20 items with isLastPage
     * false and an idle list are added and followed by setupDefault(this); while the list is
     * scrolling, notifyLayout runs instead.
     */
    private fun onNewsResult(result: NewsResult) {
        hideLoading()
        recyclerManager.refreshData()
        if (!result.isEmpty) {
            recyclerManager.getAdapter().addItems(result.items)
            if (!result.isLastPage) {
                if (recyclerManager.isScrollIdle()) {
                    recyclerManager.setupDefault(this)
                } else {
                    recyclerManager.notifyLayout()
                }
            }
        } else {
            recyclerManager.getAdapter().clearItems()
        }
        // On the last page resetAdapter runs after the items are added, so it applies to both
        // empty and non-empty final results.
        if (result.isLastPage) {
            recyclerManager.resetAdapter()
        }
        recyclerManager.getAdapter().notifyDataSetChanged()
    }

    /**
     * Fed by timelineRefreshingLive; true reloads with the pull spinner and false reloads without
     * it.
     */
    private fun onPullLoadingChanged(it: Boolean) {
        reload(it)
    }

    /**
     * Locks on this fragment instance, so two reloads cannot interleave their clear and fetch
     * steps.
     */
    @Synchronized
    private fun reload(showPullLoading: Boolean) {
        if (isFragmentUnavailable()) {
            return
        }
        // clear before reload
        recyclerManager.resetAdapter()
        // The ViewModel is reset along with the adapter, so the fetch that follows starts again
        // rather than continuing from the old list.
        viewModel.reset()
        recyclerManager.getAdapter().clearItems()
        // notifyLayout runs only for a silent reload; a pull reload instead shows the spinner
        // through requestNews(true).
        if (!showPullLoading) {
            recyclerManager.notifyLayout()
        }
        recyclerManager.getAdapter().notifyDataSetChanged()
        requestNews(showPullLoading)
    }

    /**
     * Keeps at most one notification-settings row at position 0. When
     * viewModel.isBaseNewsAndDisabled(...) is true for the current system notification state, the
     * row is inserted unless one already exists. Otherwise the first matching row is removed.
     * Items are matched by comparing start with NewsNotificationsSettingsData.viewId.
     */
    private fun updateNotificationsSettings() {
        val items:MutableList<ListItemModel?> = recyclerManager.getItems()
        if (viewModel.isBaseNewsAndDisabled(pushHelper.areNotificationsEnabled(requireContext()))) {
            if (items.isNotEmpty()) {
                val removedItems = items.filter { it?.start == NewsNotificationsSettingsData.Companion.viewId }
                if (removedItems.isNotEmpty()) return
            }
            items.add(0, NewsNotificationsSettingsData(navigator))
            recyclerManager.getAdapter().notifyDataSetChanged()
        } else {
            if (items.isNotEmpty()) {
                // The loop returns right after removeAt, so the shifted indices are never read
                // again.
                for (i in items.indices) {
                    if (items[i]?.start == NewsNotificationsSettingsData.Companion.viewId) {
                        items.removeAt(i)
                        recyclerManager.getAdapter().notifyDataSetChanged()
                        return
                    }
                }
            }
        }
    }

    /**
     * Ignored while a pull refresh is running, so paging cannot start a second fetch alongside the
     * reload.
     */
    override fun onLoadMore(page: Int) {
        if (binding.swipeRefresh.isRefreshing) return

        requestNews(false)
    }

    /**
     * onCreate later casts the activity to AppCompatActivity; failing here gives an explicit
     * message instead of a ClassCastException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is AppCompatActivity) {
            throw IllegalStateException("ActivityはAppCompatActivityを継承していません")
        }
    }

    /**
     * contentType must be set here, before onCreateView first touches viewModel, because the
     * ViewModel factory captures contentType.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        val obj = arguments?.getSerializable("SHOW_CONTENT_TYPE_KEY")
        contentType = if (obj is NewsTabType) obj else NewsTabType.DEFAULT
        // The application must implement RouterFactory.Provider, or this cast throws.
        val applicationContext: Context = requireContext().applicationContext
        (applicationContext as Provider).factory.createFragmentRouter(
            ActivityHolder(requireActivity() as AppCompatActivity)
        )
            .showSecond(this)
    }

    /**
     * When only the loading row is present or registration is still needed, the spinner is just
     * stopped and nothing is fetched. Otherwise the list reloads with the pull spinner, and a
     * parent that implements RefreshableParent is refreshed as well.
     */
    override fun onRefresh() {
        if (isEmptyState() || baseStatusManager.needsRegistration()) {
            hideLoading()
            return
        }
        reload(true)
        val parentFragment = parentFragment
        if (parentFragment is RefreshableParent) {
            parentFragment.refresh()
        }
    }

    /**
     * For the BASE_NEWS tab a ShopTabNewsLinkBuilder link for "news" is built and sent every time
     * the view is created.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (contentType === NewsTabType.BASE_NEWS) {
            val link = ShopTabNewsLinkBuilder("news").build()
            link.send()
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_news, container, false)

        // The header title and body texts follow the tab type; every type other than BASE_NEWS,
        // DEFAULT included, gets the timeline texts.
        val titleRes = if (contentType === NewsTabType.BASE_NEWS) {
            R.string.news_login_text_title
        } else {
            R.string.timeline_login_text_title
        }
        val bodyRes = if (contentType === NewsTabType.BASE_NEWS) {
            R.string.news_login_text_body
        } else {
            R.string.timeline_login_text_body
        }
        // Clicking the header's choice calls navigator.showBooleanDialog with null.
        binding.model = InquiryChoiceViewModel(object : InquiryChoiceViewModel.ChoiceClickListener {
            override fun onItemClicked() {
                navigator.showBooleanDialog(null)
            }
        }, titleRes, bodyRes)
        // All observers use viewLifecycleOwner, so they stop with the view and are registered
        // again the next time the view is created.
        viewModel.isLoadingLive.observe(viewLifecycleOwner, Observer { it: Boolean -> onHeaderVisibilityChanged(it) })
        viewModel.isEmptyBaseNewsLive.observe(viewLifecycleOwner, Observer { newValue: Boolean -> this.onNoNewsVisibilityChanged(newValue) })
        viewModel.isEmptyTimelineLive.observe(viewLifecycleOwner, Observer { newValue: Boolean -> this.onNoTimelineVisibilityChanged(newValue) })
        viewModel.baseNewsErrorLive.observe(viewLifecycleOwner, Observer { it: Throwable? -> onNewsError(it) })
        viewModel.timelineErrorLive.observe(viewLifecycleOwner, Observer { it: Throwable? -> onTimelineError(it) })
        viewModel.newsResultLive.observe(viewLifecycleOwner, Observer { it: NewsResult -> onNewsResult(it) })
        viewModel.timelineRefreshingLive.observe(viewLifecycleOwner, Observer { it: Boolean -> onPullLoadingChanged(it) })
        binding.newsViewModel = viewModel
        // subscribe is paired with dispose in onDestroyView. initView comes last because it needs
        // the binding and the observers already set up.
        viewModel.subscribe()
        initView()

        return binding.root
    }

    /**
     * Records the "news" screen only while the fragment has a view.
     */
    override fun onDismiss() {
        if ((view != null)) faClient.trackScreen("news")
    }

    /**
     * Disposes the ViewModel subscription before the view is torn down, matching the subscribe
     * call made in onCreateView.
     */
    override fun onDestroyView() {
        viewModel.dispose()
        super.onDestroyView()
    }

    /**
     * Runs on every resume, so the feed is marked as read each time the fragment returns to the
     * foreground.
     */
    override fun onResume() {
        super.onResume()
        viewModel.markAsRead()
    }

    /**
     * Checked again on every start, so a change made in system settings, for example through the
     * row's onClick, shows up when the user returns.
     */
    override fun onStart() {
        super.onStart()
        updateNotificationsSettings()
    }

    /**
     * Scrolls the list back to its first item.
     */
    override fun onAccept() {
        binding.recyclerView.scrollToPosition(0)
    }

    /**
     * onCreateViewHolder and onBindViewHolder must map each view type to the same holder class.
     * Otherwise the casts in onBindViewHolder throw ClassCastException.
     */
    private class NewsAdapter(context: Context) : ObservableAdapter(context) {

        /**
         * Matches the view type to cast both the item and the holder, then sets the data-binding
         * variable and runs executePendingBindings so the row updates right away. Some branches
         * skip a null binding and others use !!, which throws NullPointerException on null.
         * Unmatched types fall through to ObservableAdapter.
         */
        override fun onBindViewHolder(baseViewHolder: BaseViewHolder<*>, position: Int) {
            if (getItemViewType(position) == PinnedNewsSection.pinnedSectionId) {
                val item = getItem(position) as PinnedNewsSection
                val holder = baseViewHolder as PinnedNewsSectionViewHolder
                val binding = holder.binding
                if (binding != null) {
                    binding.viewModel = item
                    binding.executePendingBindings()
                }
            } else if (getItemViewType(position) == NewsSection.LAYOUT_ID) {
                val item = getItem(position) as NewsSection
                val holder = baseViewHolder as NewsSectionViewHolder
                val binding = holder.binding
                binding!!.item = item
                binding.executePendingBindings()
            } else if (getItemViewType(position) == NewsDateSection.newsDateSectionId) {
                val item = getItem(position) as NewsDateSection
                val holder = baseViewHolder as NewsDateSectionViewHolder
                val binding = holder.binding
                if (binding != null) {
                    binding.item = item
                    binding.executePendingBindings()
                }
            } else if (getItemViewType(position) == TimelineDateSection.timelineSectionId) {
                val item = getItem(position) as TimelineDateSection
                val holder = baseViewHolder as TimelineDateSectionViewHolder
                val binding = holder.binding
                if (binding != null) {
                    binding.item = item
                    binding.executePendingBindings()
                }
            } else if (getItemViewType(position) == PublicNewsItem.viewType) {
                val news = getItem(position) as PublicNewsItem
                val holder = baseViewHolder as PublicNewsItemViewHolder
                val binding = holder.binding
                binding!!.viewModel = news
                binding.executePendingBindings()
            } else if (getItemViewType(position) == EmergencyNewsItem.viewType) {
                val item = getItem(position) as EmergencyNewsItem
                val holder = baseViewHolder as EmergencyNewsItemViewHolder
                val binding = holder.binding
                binding!!.viewModel = item
                binding.executePendingBindings()
            } else if (getItemViewType(position) == CouponNewsItem.viewType) {
                val item = getItem(position) as CouponNewsItem
                val holder = baseViewHolder as CouponNewsItemViewHolder
                val binding = holder.binding
                binding!!.viewData = item
                binding.executePendingBindings()
            } else if (getItemViewType(position) == ItemsNewsItem.viewType) {
                val item: ItemsNewsItem = getItem(position) as ItemsNewsItem
                val holder = baseViewHolder as ItemsNewsItemViewHolder
                val binding = holder.binding
                binding!!.user = item
                binding.executePendingBindings()
            } else if (getItemViewType(position) == IxveNorShopAdNewsItem.LAYOUT_ID) {
                val item: IxveNorShopAdNewsItem = getItem(position) as IxveNorShopAdNewsItem
                val holder = baseViewHolder as ShopPushShopAdViewHolder
                val binding = holder.binding
                binding!!.detail = item
                binding.executePendingBindings()
            } else if (getItemViewType(position) == IxveNorItemAdNewsItem.LAYOUT_ID) {
                val item: IxveNorItemAdNewsItem = getItem(position) as IxveNorItemAdNewsItem
                val holder = baseViewHolder as ShopPushItemAdViewHolder
                val binding = holder.binding
                binding!!.item = item
                binding.executePendingBindings()
            } else if (getItemViewType(position) == BlogNewsItem.viewType) {
                val item = getItem(position) as BlogNewsItem
                val holder = baseViewHolder as BlogNewsItemViewHolder
                val binding = holder.binding
                binding!!.setItem(item)
                binding.executePendingBindings()
            } else if (getItemViewType(position) == ShippingNewsItem.LAYOUT_ID) {
                val item = getItem(position) as ShippingNewsItem
                val holder = baseViewHolder as ShippingNewsItemViewHolder
                val binding = holder.binding
                binding!!.item = item
                binding.executePendingBindings()
            } else if (getItemViewType(position) == RestockingNewsItem.viewType) {
                val item = getItem(position) as RestockingNewsItem
                val holder = baseViewHolder as RestockingNewsItemViewHolder
                val binding = holder.binding
                binding!!.viewModel = item
                binding.executePendingBindings()
            } else if (getItemViewType(position) == ReviewNewsItem.LAYOUT_ID) {
                val item = getItem(position) as ReviewNewsItem
                val holder = baseViewHolder as ReviewNewsItemViewHolder
                val binding = holder.binding
                binding!!.model = item
                binding.executePendingBindings()
            } else if (getItemViewType(position) == ReplyingReviewNewsItem.viewType) {
                val item = getItem(position) as ReplyingReviewNewsItem
                val holder = baseViewHolder as ReplyingReviewNewsItemViewHolder?
                val binding = holder!!.binding
                binding!!.viewData = item
                binding.executePendingBindings()
            } else if (getItemViewType(position) == NewsNotificationsSettingsData.Companion.viewId) {
                val item = getItem(position) as NewsNotificationsSettingsData
                val holder = baseViewHolder as NotificationsSettingsViewHolder
                val binding = holder.binding
                if (binding != null) {
                    binding.item = item
                    binding.executePendingBindings()
                }
            } else if (getItemViewType(position) == NewsMessageItem.viewId) {
                // This row uses the holder's bind method rather than a data-binding variable.
                val holder = baseViewHolder as NewsItemViewHolder?
                val item = getItem(position) as NewsMessageItem
                holder!!.bind(item)
            } else if (getItemViewType(position) == NewsSalesStartItem.viewId) {
                val item = getItem(position) as NewsSalesStartItem
                val holder = baseViewHolder as NewsSalesStartItemViewHolder?
                val binding = holder!!.binding
                binding!!.viewModel = item
                binding.executePendingBindings()
            } else if (getItemViewType(position) == NewsBriraRaItem.viewId) {
                val item = getItem(position) as NewsBriraRaItem
                val holder = baseViewHolder as NewsAutoDistributeCouponItemViewHolder?
                val binding = holder!!.binding
                binding!!.item = item
                binding.executePendingBindings()
            } else {
                super.onBindViewHolder(baseViewHolder, position)
            }
        }

        /**
         * Builds one holder for each view type handled in onBindViewHolder; any other type is
         * created by ObservableAdapter.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
            return if (viewType == PinnedNewsSection.pinnedSectionId) {
                PinnedNewsSectionViewHolder(context, parent)
            } else if (viewType == NewsSection.LAYOUT_ID) {
                NewsSectionViewHolder(context, parent)
            } else if (viewType == NewsDateSection.newsDateSectionId) {
                NewsDateSectionViewHolder(context, parent)
            } else if (viewType == TimelineDateSection.timelineSectionId) {
                TimelineDateSectionViewHolder(context, parent)
            } else if (viewType == PublicNewsItem.viewType) {
                PublicNewsItemViewHolder(context, parent)
            } else if (viewType == EmergencyNewsItem.viewType) {
                EmergencyNewsItemViewHolder(context, parent)
            } else if (viewType == CouponNewsItem.viewType) {
                CouponNewsItemViewHolder(context, parent)
            } else if (viewType == ItemsNewsItem.viewType) {
                ItemsNewsItemViewHolder(context, parent)
            } else if (viewType == IxveNorShopAdNewsItem.LAYOUT_ID) {
                ShopPushShopAdViewHolder(context, parent)
            } else if (viewType == IxveNorItemAdNewsItem.LAYOUT_ID) {
                ShopPushItemAdViewHolder(context, parent)
            } else if (viewType == BlogNewsItem.viewType) {
                BlogNewsItemViewHolder(context, parent)
            } else if (viewType == ShippingNewsItem.LAYOUT_ID) {
                ShippingNewsItemViewHolder(context, parent)
            } else if (viewType == RestockingNewsItem.viewType) {
                RestockingNewsItemViewHolder(context, parent)
            } else if (viewType == ReviewNewsItem.LAYOUT_ID) {
                ReviewNewsItemViewHolder(context, parent)
            } else if (viewType == ReplyingReviewNewsItem.viewType) {
                ReplyingReviewNewsItemViewHolder(context, parent)
            } else if (viewType == NewsNotificationsSettingsData.Companion.viewId) {
                NotificationsSettingsViewHolder(context, parent)
            } else if (viewType == NewsMessageItem.viewId) {
                NewsItemViewHolder(context, parent)
            } else if (viewType == NewsSalesStartItem.viewId) {
                NewsSalesStartItemViewHolder(context, parent)
            } else if (viewType == NewsBriraRaItem.viewId) {
                NewsAutoDistributeCouponItemViewHolder(context, parent)
            } else {
                super.onCreateViewHolder(parent, viewType)
            }
        }
    }

    /**
     * Holder for the notification-settings row, built from the
     * view_news_list_notifications_settings layout.
     */
    private class NotificationsSettingsViewHolder(context: Context, parent: ViewGroup) : BaseViewHolder<NewsImageItemBinding>(context, parent, R.layout.view_news_list_notifications_settings)

    /**
     * List row that appears only through updateNotificationsSettings. Its view type is viewId,
     * which both the adapter and the row lookup match against.
     */
    class NewsNotificationsSettingsData(private val navigator: AppNavigator?) : ListItemModel(viewId) {

        /**
         * Opens the app settings; it does nothing when navigator is null.
         */
        fun onClick(view: View) {
            navigator?.openAppSettings()
        }

        companion object {
            val viewId = R.id.recycler_news_notif_settings
        }
    }
}
