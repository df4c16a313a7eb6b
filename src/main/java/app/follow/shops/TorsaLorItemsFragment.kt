/*
 * Shows a paged grid of shop items with pull-to-refresh, favorite toggles and navigation to item
 * pages. onCreate hands the fragment to the application's navigator, and onCreateView builds the
 * view model from the injected repositories and database. onCreateView then binds the view model,
 * wires the swipe layout and adapter, and starts two coroutines tied to the view lifecycle. One
 * coroutine feeds PagingData into the adapter, and the other switches between the list, empty and
 * error views from the remote refresh state. onViewCreated starts the view model's event
 * subscriptions and onDestroyView clears them, so each created view gets one matching start and
 * clear.
 */
package app.follow.shops

import analytics.AnalyticsManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import app.config.Callback2
import app.databinding.TorsaLorItemsBinding
import app.decoration.GridSpacingDecoration2
import app.navigation3.AppNavigator
import app.follow.shops.ShopItemAdapter
import an.RefreshableParent
import favorite.FavoriteItemsAllRepository
import follow.NavigatorProvider
import follow.FollowItemsRepository
import `in`.thebase.base.follow.R
import `in`.thebase.base.follow.infra.database.TorsaLorItemDatabase
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import itemdetail.ItemDetailNavigator

/**
 * ショップの新着商品を表示するFragment
 * - ショップの新着商品一覧を表示
 * - プルトゥリフレッシュで更新
 * - MVVM + ページングライブラリ対応
 */
class TorsaLorItemsFragment : Fragment(), ShopItemAdapter.ItemListener, Callback2 {

    /**
     * Viewインスタンスを生成
     */
    companion object {
        fun newInstance() = TorsaLorItemsFragment()
    }

    /** View Binding */
    private lateinit var binding: TorsaLorItemsBinding

    /** DI */
    @Inject
    lateinit var followItemsRepository: FollowItemsRepository
    @Inject
    lateinit var favoriteItemsAllRepository: FavoriteItemsAllRepository
    @Inject
    lateinit var torsaLorItemDatabase: TorsaLorItemDatabase
    @Inject
    lateinit var navigation: AppNavigator
    @Inject
    lateinit var tracker: AnalyticsManager

    /**
     * DI（コンポーネントからの注入）
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This cast throws if the fragment is detached or the application is not a
        // NavigatorProvider. Injection must happen here, before onCreateView reads the
        // repositories.
        val navigatorProvider = context?.applicationContext as NavigatorProvider
        // The injected fields are read in onCreateView, so this call must complete before that
        // lifecycle step.
        navigatorProvider.navigator.showFragment(this)
    }

    /**
     * Viewを生成
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // View Binding
        binding = TorsaLorItemsBinding.inflate(inflater, container, false)
        binding.setLifecycleOwner(this)

        // ViewModel
        val vm =
            ViewModelProvider(
                this,
                TorsaLorItemsViewModel.ViewModelFactory(
                    followItemsRepository,
                    favoriteItemsAllRepository,
                    torsaLorItemDatabase
                )
            ).get(TorsaLorItemsViewModel::class.java)

        // イベント購読
        // - メッセージ表示
        vm.items.observe(viewLifecycleOwner, Observer {
            // Each item emitted here opens the detail navigator for that item rather than showing
            // a text message.
            showItemsMessage(it)
        })
        // - トップへ戻ってリフレッシュ
        vm.refreshEvent.observe(viewLifecycleOwner, Observer {
            // A refresh event jumps the list back to the top and reloads the paging data from
            // scratch.
            scrollToTopAndRefresh()
        })

        // View Binding - ViewModel
        binding.viewModel = vm

        // SwipeRefreshLayout（リフレッシュ):
        binding.swipeRefresh.setColorSchemeResources(
            R.color.base_accent,
            R.color.base_accent,
            R.color.base_accent,
            R.color.base_accent
        )
        binding.swipeRefresh.setOnRefreshListener {
            // The spinner started by the swipe is turned off only when the next PagingData arrives
            // in the collector below.
            onRefreshRequested()
        }

        // RecyclerView
        val adapter = ShopItemAdapter(this, ShopDiffCallback)
        // The fragment is the adapter's listener, so favorite taps and item taps return through
        // onFavoriteToggled and onItemClicked.
        binding.recycler.adapter = adapter

        // ページング - データ送信を開始
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels a pending submitData when a newer PagingData is emitted, so
            // only the latest generation stays attached to the adapter.
            binding.viewModel?.pagingData?.collectLatest {
                binding.swipeRefresh.isRefreshing = false
                adapter.submitData(it)
            }
        }

        // ページング - ローディング結果を監視する
        viewLifecycleOwner.lifecycleScope.launch {
            // Only the mediator's refresh state is read. If the paging setup has no mediator, this
            // branch never runs and the visibilities stay as the layout set them.
            adapter.loadStateFlow.collectLatest { loadStates ->
                // 表示更新
                loadStates.mediator?.refresh?.let { refresh ->
                    when (refresh) {
                        // - ローディング
                        is LoadState.Loading -> {
                            // 表示更新
                            binding.recycler.visibility = View.VISIBLE
                            binding.tvNoItem.visibility = View.GONE
                            binding.tvError.visibility = View.GONE
                        }
                        // - ロード完了
                        is LoadState.NotLoading -> {
                            // ローディングスピナーを非表示
                            binding.torsaLorItemLoading.visibility = View.GONE

                            // 表示更新
                            if (refresh.endOfPaginationReached) {
                                // - アイテムが無いケース
                                if (adapter.itemCount == 0) {
                                    binding.recycler.visibility = View.GONE
                                    binding.tvNoItem.visibility = View.VISIBLE
                                    binding.tvError.visibility = View.GONE

                                // - アイテムが有るケース
                                } else {
                                    binding.recycler.visibility = View.VISIBLE
                                    binding.tvNoItem.visibility = View.GONE
                                    binding.tvError.visibility = View.GONE
                                }
                            }
                        }
                        is LoadState.Error -> {
                            binding.torsaLorItemLoading.visibility = View.GONE

                            // - 初回ロードエラーケース
                            if (adapter.itemCount == 0) {
                                binding.recycler.visibility = View.GONE
                                binding.tvNoItem.visibility = View.GONE
                                binding.tvError.visibility = View.VISIBLE
                            // - 追加ロードエラーケース
                            } else {
                                Toast.makeText(requireContext(), resources.getText(R.string.follow_new_items_error), Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
            }
        }

        // Item Decoration（左右・上下マージン）
        binding.recycler.addItemDecoration(GridSpacingDecoration2.create(binding.recycler, R.dimen.side_margin, R.dimen.top_and_bottom_margin))

        // アイテムアニメーション無効化
        binding.recycler.itemAnimator = null

        return binding.root
    }

    /**
     * View生成後の処理
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ViewModelのイベント購読開始
        binding.viewModel?.subscribeEvents()
    }

    /**
     * Viewが破棄された時の処理
     */
    override fun onDestroyView() {
        // This runs before super so the subscriptions started in onViewCreated are released while
        // the view and binding still exist.
        binding.viewModel?.clearDisposables()
        super.onDestroyView()
    }

    /**
     * イベント受け口
     */
    // - なにもしない
    override fun onDismiss() {
    }
    // - 先頭までスクロール
    override fun onAccept() {
        // This is the Callback2 accept path, and it scrolls with animation. scrollToTopAndRefresh
        // jumps straight to position zero instead.
        binding.recycler.smoothScrollToPosition(0)
    }

    /**
     * お気に入りタップ
     */
    override fun onFavoriteToggled(itemId: String, doFav: Boolean) {
        // The new favorite state is passed on unchanged, and the view model decides how to store
        // it.
        binding.viewModel?.onClickFav(itemId, doFav)
    }

    /**
     * アイテムタップ
     */
    override fun onItemClicked(itemId: String) {
        // 商品詳細へ遷移
        navigation.openItemStock(requireContext(), itemId)
    }

    /**
     * アイテムのメッセージ表示
     */
    private fun showItemsMessage(item: ShopItemModel) {
        val navigator = ItemDetailNavigator(activity)
        // The root view is passed as the anchor, along with the id, name and image URL from the
        // emitted model.
        navigator.open(binding.root, item.itemId, item.itemName, item.imageUrl)
    }

    /**
     * スクロールと更新
     * - 上までスクロールし、RecyclerViewを更新する
     */
    private fun scrollToTopAndRefresh() {
        // The cast relies on onCreateView having set a ShopItemAdapter on the recycler.
        // adapter.refresh() invalidates the current paging data so a new load starts from the
        // first page.
        binding.recycler.scrollToPosition(0)
        (binding.recycler.adapter as ShopItemAdapter).refresh()
    }

    /**
     * リフレッシュが要求された場合
     */
    private fun onRefreshRequested() {

        // 新着商品の更新
        binding.viewModel?.refresh()

        // 親Fragmentのリフレッシュ
        (parentFragment as? RefreshableParent)?.refresh()
    }

}
