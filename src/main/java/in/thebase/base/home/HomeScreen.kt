/*
 * Renders the home screen in Compose from the flows of a HomeViewModel that is built from the
 * passed-in repositories. HomeScreen collects those flows, shows HomeList only in the Success
 * state, and reacts to lifecycle events by calling markReload on stop and reloadIfNeeded on start.
 * HomeList stacks lazy items in a fixed order: feature pager, login prompt, favorite and history
 * thumbnails, recommended item groups, shop pager, and the recommended item grid. Each tap first
 * builds and sends a tap event, then calls one of the navigation callbacks the caller supplied.
 * Favoriting shows a snackbar whose action sets a folder target in the view model, and a non-null
 * target shows a folder bottom sheet and a create-folder dialog.
 */
package `in`.thebase.base.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import app.home.ui.BrowserLinkRow
import app.favoritefolder.FavoriteFolderBottomSheet
import app.favoritefolder.FolderNameDialog
import app.favoritefolder.OnLifecycleEvent
import app.home.ui.FavoriteList
import app.home.ui.FeatureCard
import app.home.ui.LoginPromptSection
import app.home.ui.SeeMoreRow
import app.home.ui.HistoryList
import app.home.ui.RecommendedItemCard
import app.home.HomeComposables
import app.home.ui.ShopItemCard
import app.home.ui.SectionTitleRow
import emergency.EmergencyRepository
import base.enums.ItemListType
import favorite2.FavoriteItemsRepository
import favorite.FavoriteItemsAllRepository
import app.api.TorsaLorRepository
import app.domain.HistoryItemsUseCase
import app.home.HomeRepository
import app.home.HomeViewModel
import app.feature.FeatureBuilder
import app.feature.ThumbnailCardBuilder
import app.feature.RecommendedShopBuilder
import model.FavCardItemData
import `in`.thebase.base.infra.repository.FavoriteFolderRepository
import `in`.thebase.base.model.DuplicateItem
import `in`.thebase.base.models.Feature
import app.ui.grid.FavCard
import itemevent.ItemTapEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.navigation.AppNavigator
import shopevent.ShopFollowTapEvent
import shopevent.ShopTapEvent
import app.notify.SessionHelper
import app.ui.theme.AppTheme
import app.deeplink.ToastHelper.showStringRes
import app.home2.HomeViewData
import app.home2.RecommendedItemGroupViewData
import app.home2.RecommendedShopViewData
import kotlin.math.ceil

/**
 * The viewModel default is resolved by the lifecycle viewModel() helper, so the factory only runs
 * when no HomeViewModel exists yet for the current owner; otherwise the stored instance is reused.
 */
@Composable
internal fun HomeScreen(
    itemHistoryUseCase: HistoryItemsUseCase,
    homeRepository: HomeRepository,
    favoriteItemsRepository: FavoriteItemsRepository,
    favoriteFolderRepository: FavoriteFolderRepository,
    followShopsAllRepository: TorsaLorRepository,
    favoriteItemsAllRepository: FavoriteItemsAllRepository,
    emergencyRepository: EmergencyRepository,
    statusManager: SessionHelper,
    navigator: AppNavigator,
    moveToItemFavoriteListListener: () -> Unit,
    moveToItemHistoryListListener: () -> Unit,
    moveToFeatureListener: (Feature) -> Unit,
    moveToShopListener: (String) -> Unit,
    moveToRecommendedShopListListener: () -> Unit,
    moveToBrowserListener: (url: String) -> Unit,
    moveToLoginDialogListener: () -> Unit,
    moveToRecommendedItemListener: (groupId: String, itemIds: List<Long>, duplicateItems: List<DuplicateItem>) -> Unit,
    moveToItemListener: (id: Long) -> Unit,
    viewModel: HomeViewModel = androidx.lifecycle.viewmodel.compose.viewModel(
        factory = HomeViewModel.HomeViewModelFactory(
            itemHistoryUseCase,
            homeRepository,
            favoriteItemsRepository,
            favoriteFolderRepository,
            followShopsAllRepository,
            favoriteItemsAllRepository,
            emergencyRepository,
            statusManager,
            navigator
        )
    ),
) {
    val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()
    // These flows are collected with explicit initial values, so until their first emission the
    // screen sees no emergency banner, maintenance false, no favorite target and no folder target;
    // collection pauses while the lifecycle is below STARTED.
    val emergencyInfo = viewModel.emergencyStateFlow.collectAsStateWithLifecycle(initialValue = null)
    val isMaintenance = viewModel.statusFlow.collectAsStateWithLifecycle(initialValue = false)
    val refreshTrigger = viewModel.scrollFlow.collectAsStateWithLifecycle(initialValue = false)
    val favoritedItem = viewModel.favoriteTargetFlow.collectAsStateWithLifecycle(initialValue = null)
    val favoriteFolderTarget = viewModel.favoriteFolderTargetStateFlow.collectAsStateWithLifecycle(initialValue = null)
    val favoriteFolders = viewModel.favoriteFolderPages.collectAsLazyPagingItems()
    val isAddToListSucceeded = viewModel.folderCreatedFlow.collectAsStateWithLifecycle(initialValue = false)
    val listState = rememberLazyListState()
    val snackbarHostState = remember { SnackbarHostState() }
    var showCreateFolderDialog by remember { mutableStateOf(false) }
    val context = LocalContext.current

    // 更新時はデータを再取得して先頭までスクロール
    LaunchedEffect(refreshTrigger.value) {
        // This effect also runs once on first composition with the initial false, so onScrolled
        // runs at entry. It restarts only when the emitted value differs from the previous one, so
        // two equal emissions in a row scroll only once.
        viewModel.onScrolled()
        listState.scrollToItem(0)
    }

    // The strings are resolved here because stringResource is composable and cannot be called
    // inside the effect's coroutine.
    val favoriteMessage = stringResource(R.string.do_favorite)
    val addToListLabel = stringResource(R.string.add_to_list)
    // お気に入り登録時にスナックバーを表示し、「リストに追加」でフォルダ選択へ
    LaunchedEffect(favoritedItem.value) {
        // A null target means nothing was favorited. A new target restarts the effect, which
        // cancels the pending showSnackbar and shows a fresh one.
        val item = favoritedItem.value ?: return@LaunchedEffect
        val result = snackbarHostState.showSnackbar(
            message = favoriteMessage,
            actionLabel = addToListLabel,
        )
        if (result == SnackbarResult.ActionPerformed) {
            // The folder pages are refreshed before the target is set, so the bottom sheet that
            // the target opens lists current folders.
            favoriteFolders.refresh()
            viewModel.setFavoriteFolderTargetItem(item.entry.id, item.entry.itemName, item.entry.imageUrl)
        }
    }

    // This runs in the composition body rather than in an effect. clearFavoriteFolderSuccess has
    // to reset the flag, or every recomposition while it is true would show the message again.
    if (isAddToListSucceeded.value) {
        showStringRes(context, R.string.success_add_to_list)
        viewModel.clearFavoriteFolderSuccess()
    }

    // Only ON_START and ON_STOP are handled. Each stop calls markReload, and the next start calls
    // reloadIfNeeded.
    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_START -> {
                viewModel.reloadIfNeeded()
            }

            Lifecycle.Event.ON_STOP -> {
                viewModel.markReload()
            }

            else -> {}
        }
    }

    // The bottom bar holds BrowserLinkRow only while emergencyInfo is non-null, and its tap opens
    // a link through moveToBrowserListener.
    AppTheme {
        Scaffold(
            bottomBar = {
                emergencyInfo.value?.let { BrowserLinkRow(it, moveToBrowserListener) }
            },
            snackbarHost = {
                SnackbarHost(hostState = snackbarHostState)
            },
            containerColor = Color(0xFFFFFFFF),
        ) { paddingValues ->
            Box(modifier = Modifier.padding(paddingValues)) {
                // uiState is a delegated property and cannot be smart-cast, so it is copied into a
                // local before the Success check. Any other state shows no list, though the folder
                // sheet can still appear.
                val state = uiState
                if (state is HomeViewModel.UiState.Success) {
                    HomeList(
                        listState = listState,
                        homeViewData = state.viewData,
                        isMaintenance = isMaintenance.value,
                        moveToItemFavoriteListListener = moveToItemFavoriteListListener,
                        moveToItemHistoryListListener = moveToItemHistoryListListener,
                        moveToFeatureListener = moveToFeatureListener,
                        moveToShopListener = moveToShopListener,
                        moveToRecommendedShopListListener = moveToRecommendedShopListListener,
                        moveToLoginDialog = moveToLoginDialogListener,
                        moveToItemListener = moveToItemListener,
                        onFollowClick = { shopId -> viewModel.onFollowClick(shopId) },
                        onFavoriteClick = { item -> viewModel.onFavoriteClick(item) },
                        moveToRecommendedItemListener = moveToRecommendedItemListener,
                    )
                }
                // リストへの追加先フォルダ選択
                favoriteFolderTarget.value?.let { target ->
                    FavoriteFolderBottomSheet(true, target, favoriteFolders,
                        { itemId, folderId -> viewModel.addItemInFavoriteFolder(folderId, itemId) },
                        { showCreateFolderDialog = true },
                        { viewModel.cancelFavoriteFolderTargetItem() })
                    // Visibility is driven by showCreateFolderDialog, which the sheet's create
                    // action sets. Confirming creates the folder with the item and then clears the
                    // target, which removes both the sheet and the dialog from composition.
                    FolderNameDialog(showCreateFolderDialog, target.id, target.name, target.imageUrl,
                        { itemId, name -> viewModel.createFavoriteFolderAndAddItem(itemId, name); viewModel.cancelFavoriteFolderTargetItem() },
                        { showCreateFolderDialog = false })
                }
            }
        }
    }
}

/**
 * Renders HomeList straight from given view data with no view model, maintenance fixed to true so
 * the login prompt shows, and no-op callbacks.
 */
@Composable
internal fun HomeScreenPreview(
    data: HomeViewData,
) {
    AppTheme {
        HomeList(
            listState = rememberLazyListState(),
            homeViewData = data,
            isMaintenance = true,
            moveToItemFavoriteListListener = {},
            moveToItemHistoryListListener = {},
            moveToFeatureListener = {},
            moveToShopListener = {},
            moveToRecommendedShopListListener = {},
            moveToLoginDialog = {},
            moveToItemListener = {},
            onFollowClick = {},
            onFavoriteClick = {},
            moveToRecommendedItemListener = { _, _, _ -> },
        )
    }
}

/**
 * おすすめ機能のクリックイベント
 *
 * @param feature おすすめ機能データ
 * @param index 表示位置
 * @param moveToFeatureListener 機能画面遷移処理
 */
private fun recommendedItemClickFeature(
    feature: Feature,
    index: Int,
    moveToFeatureListener: (Feature) -> Unit,
) {
    // おすすめ機能クリックログ送信
    FeatureBuilder().setFeatureId(feature.id)
        .setIndex(index)
        .build()
        .send()

    // The feature tap event is built and sent before the listener navigates.
    moveToFeatureListener(feature)
}

/**
 * 商品リストセクション<br/>
 */
@Composable
internal fun ItemListsSection(
    viewData: HomeViewData,
    moveToItemFavoriteListListener: () -> Unit,
    moveToItemHistoryListListener: () -> Unit,
) {
    // 左右の余白を除いた画面幅の半分
    val boxItemHalfWidth: Double =
        (LocalConfiguration.current.screenWidthDp - 40) * 0.5

    val recentViewed = viewData.itemHistory

    val favorite = viewData.favoriteItems

    // お気に入りと閲覧履歴が両方存在しない時は領域を確保しない
    if (recentViewed.isEmpty() && favorite.isEmpty()) {
        // Returning emits nothing, so the LazyColumn item that hosts this section takes no height.
        return
    }

    // The width budget of 40dp is 16dp start padding plus 16dp end padding plus the 8dp middle
    // spacer. For a 360dp screen each box is (360 − 40) × 0.5 = 160dp wide and about 106dp tall at
    // aspect ratio 1.508.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 8.dp)
    ) {
        // When only one list exists it keeps half width and sits at the start, because Row
        // arranges its children from the start by default.
        if (favorite.isNotEmpty()) {
            FavoriteList(
                items = favorite,
                modifier = Modifier
                    .width(boxItemHalfWidth.dp)
                    .aspectRatio(1.508f),
                onClick = { onFavoriteListClick(moveToItemFavoriteListListener) },
            )
        }

        // 二つのリストが両方ある時だけ真ん中セパレータ追加
        if (recentViewed.isNotEmpty() && favorite.isNotEmpty()) {
            Spacer(
                modifier = Modifier.width(8.dp),
            )
        }

        if (recentViewed.isNotEmpty()) {
            HistoryList(
                items = recentViewed,
                modifier = Modifier
                    .width(boxItemHalfWidth.dp)
                    .aspectRatio(1.508f),
                onClick = { onHistoryListClick(moveToItemHistoryListListener) },
            )
        }
    }
}

/** お気に入り商品一覧タイトルタップ */
private fun onFavoriteListClick(moveToItemFavoriteListListener: () -> Unit) {
    // お気に入り一覧タイトルタップ
    ThumbnailCardBuilder()
        .withThumbnailCardKind(ItemListType.FAVORITE)
        .build()
        .send()
    // Logs the favorite thumbnail kind before opening the favorite list.
    moveToItemFavoriteListListener()
}

/** 閲覧履歴一覧タイトルタップ */
private fun onHistoryListClick(moveToItemHistoryListListener: () -> Unit) {
    // 閲覧履歴一覧タイトルタップ
    ThumbnailCardBuilder()
        .withThumbnailCardKind(ItemListType.RECENT_ITEMS)
        .build()
        .send()
    // Logs the recent-items thumbnail kind before opening the history list.
    moveToItemHistoryListListener()
}

/**
 * Fixed sections are added with item, and some of them emit nothing and take no height. The
 * recommended groups and the grid are added through LazyListScope extensions that each add several
 * items, one per header and one per row.
 */
@Composable
internal fun HomeList(
    listState: LazyListState,
    homeViewData: HomeViewData,
    isMaintenance: Boolean,
    moveToItemFavoriteListListener: () -> Unit,
    moveToItemHistoryListListener: () -> Unit,
    moveToFeatureListener: (Feature) -> Unit,
    moveToShopListener: (shopId: String) -> Unit,
    moveToRecommendedShopListListener: () -> Unit,
    moveToLoginDialog: () -> Unit,
    moveToItemListener: (id: Long) -> Unit,
    onFollowClick: (String) -> Unit,
    onFavoriteClick: (FavCardItemData) -> Unit,
    moveToRecommendedItemListener: (groupId: String, itemIds: List<Long>, duplicateItems: List<DuplicateItem>) -> Unit,
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize(),
        state = listState
    ) {
        // おすすめ機能セクション
        item {
            FeatureView(homeViewData, moveToFeatureListener)
        }

        item {
            // The item is always added, but it only holds content while isMaintenance is true.
            if (isMaintenance) LoginPromptSection(moveToLoginDialog)
        }

        // 商品リストセクション<br/>
        item {
            ItemListsSection(
                viewData = homeViewData,
                moveToItemFavoriteListListener = moveToItemFavoriteListListener,
                moveToItemHistoryListListener = moveToItemHistoryListListener
            )
        }

        // おすすめ商品グループセクション（複数対応）
        val recommendGroupList = homeViewData.recommendedItemGroups
        // The list is nullable, and the loop index is unused. For each group, the callback
        // captures that group's category (passed as groupId), its target item ids and its
        // duplicates.
        if (!recommendGroupList.isNullOrEmpty()) {
            recommendGroupList.forEachIndexed { _, recommendGroup ->
                RecommendGroupSection(
                    recommendGroup = recommendGroup,
                    moveToRecommendedItemListener = {
                        moveToRecommendedItemListener(
                            recommendGroup.recommendedTargetItem.category,
                            recommendGroup.recommendedTargetItemIds,
                            recommendGroup.duplicateItems
                        )
                    },
                    moveToItemListener = moveToItemListener,
                    onFavoriteClick = onFavoriteClick
                )
            }
        }

        // おすすめ店舗セクション
        item {
            // ShopSection emits nothing when the shop list is null or empty.
            ShopSection(
                viewData = homeViewData,
                moveToShopListener = moveToShopListener,
                moveToRecommendedShopListListener = moveToRecommendedShopListListener,
                onFollowClick = onFollowClick,
            )
        }

        // おすすめ商品セクション
        val recommendItem = homeViewData.recommendedItems
        if (!recommendItem.isNullOrEmpty()) {
            // The title item comes before the grid rows. In the favorite event, setToFav receives
            // the negation of the current isFavorite, which is the state the tap requests, and
            // index is the item's flat position in the list.
            item(content = HomeComposables.recommendedTitleItem)
            RecommendedItemsGrid(
                recommendedItems = recommendItem,
                onClick = { item, index ->
                    ItemTapEvent("recommendedItems")
                        .setItemId(item.entry.id.toString())
                        .setItemName(item.entry.itemName)
                        .setIndex(index)
                        .build()
                        .send()
                    moveToItemListener(item.entry.id)
                },
                onFavoriteClick = { item, index ->
                    ItemTapEvent("recommendedItems")
                        .setItemId(item.entry.id.toString())
                        .setToFav(!item.isFavorite)
                        .setIndex(index)
                        .build()
                        .send()
                    onFavoriteClick(item)
                },
            )
        }
    }
}

/**
 * Lays the items out three per row, each row being one lazy item. For example, 7 items give ceil(7
 * / 3.0) = 3 rows, and the last row holds index 6 plus two filler slots. An empty list gives 0
 * rows.
 */
fun LazyListScope.RecommendedItemsGrid(
    recommendedItems: List<FavCardItemData>,
    onClick: (FavCardItemData, Int) -> Unit,
    onFavoriteClick: (FavCardItemData, Int) -> Unit
) {
    // 1行に3件ずつ表示
    val rows = ceil(recommendedItems.size / 3.0).toInt()
    items(rows) { rowIndex ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.Start,
        ) {
            // Each row is laid out as slot, 8dp gap, slot, 8dp gap, slot, with the gap added only
            // after columns 0 and 1.
            repeat(3) { columnIndex ->
                val index = rowIndex * 3 + columnIndex
                // A missing index gets a spacer with weight 1f, so the cards in a short last row
                // keep the same width as the cards in full rows.
                recommendedItems.getOrNull(index)?.let { recommendedItem ->
                    FavCard(
                        Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .weight(1f),
                        recommendedItem,
                        { onFavoriteClick(recommendedItem, index) },
                        { onClick(recommendedItem, index) }
                    )
                } ?: Spacer(
                    modifier = Modifier
                        .wrapContentHeight()
                        .width(8.dp)
                        .weight(1f)
                )
                if (columnIndex <= 1) {
                    Spacer(
                        modifier = Modifier
                            .wrapContentHeight()
                            .width(8.dp)
                    )
                }
            }
        }
    }
}

/**
 * Adds a header card item followed by grid rows. Unlike the bottom grid in HomeList, these
 * callbacks send no tap event and ignore the index.
 */
fun LazyListScope.RecommendGroupSection(
    recommendGroup: RecommendedItemGroupViewData,
    moveToRecommendedItemListener: () -> Unit,
    moveToItemListener: (id: Long) -> Unit,
    onFavoriteClick: (FavCardItemData) -> Unit
) {
    // おすすめ商品グループのヘッダーを表示
    item {
        RecommendedItemCard(
            imageUrl = recommendGroup.recommendedTargetItem.imageUrl,
            title = recommendGroup.recommendedTargetItem.name,
            onClick = { moveToRecommendedItemListener() }
        )
    }
    // グループ内の商品を表示
    RecommendedItemsGrid(
        recommendedItems = recommendGroup.recommendedItems,
        onClick = { item, _ ->
            moveToItemListener(item.entry.id)
        },
        onFavoriteClick = { item, _ ->
            onFavoriteClick(item)
        },
    )
}

@Composable
fun FeatureView(
    viewData: HomeViewData,
    moveToFeatureListener: ((Feature) -> Unit)
) {
    // A null or empty feature list emits nothing.
    val featureItems = viewData.features ?: return
    if (featureItems.isEmpty()) {
        return
    }
    val pageCount = featureItems.size

    val pagerState = rememberPagerState(initialPage = 0) {
        pageCount
    }
    val coroutineScope = rememberCoroutineScope()
    // The scroll runs in the remembered composition scope rather than in the effect's scope. When
    // currentPage changes mid-animation it restarts the effect, and this way that restart does not
    // cancel the running animation.
    val scrollToPage: (PagerState, Int) -> Job = { state, page ->
        coroutineScope.launch {
            state.animateScrollToPage(page)
        }
    }

    // 4秒ごとに次のページへ自動送りし、最後のページの次は先頭へ戻る
    LaunchedEffect(pagerState.currentPage) {
        // The effect is keyed on currentPage, so any page change, including a manual swipe,
        // restarts the 4-second wait. With 3 pages the pager goes 0 → 1 → 2 → 0.
        delay(4000L)
        if (pagerState.currentPage == pageCount - 1) {
            scrollToPage(pagerState, 0)
        } else {
            scrollToPage(pagerState, pagerState.currentPage + 1)
        }
    }

    HorizontalPager(
        state = pagerState,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp, bottom = 8.dp),
        contentPadding = PaddingValues(horizontal = 12.dp),
    ) { index ->
        val data = featureItems[index]
        // The pager page index is passed as the logged position of the feature.
        FeatureCard(
            feature = data,
            onClick = {
                recommendedItemClickFeature(
                    data,
                    index,
                    moveToFeatureListener
                )
            },
        )
    }
}

/**
 * おすすめ店舗のクリックイベント
 *
 * @param shop おすすめ店舗データ
 * @param index 表示位置
 * @param moveToShopListener 店舗画面遷移処理
 */
private fun recommendedItemClickShop(
    shop: RecommendedShopViewData,
    index: Int,
    moveToShopListener: (String) -> Unit,
) {
    // おすすめ店舗クリックログ送信
    ShopTapEvent("recommendedShops")
        .setShopId(shop.id)
        .setShopName(shop.name)
        .setIndex(index)
        .build()
        .send()

    // The shop tap event carries the shop id, name and pager index before navigation by shop id.
    moveToShopListener(shop.id)
}

/**
 * おすすめ店舗セクション<br/>
 * おすすめ店舗表示
 *
 * @param viewData ビューデータ
 * @param moveToShopListener 店舗画面遷移処理
 * @param moveToRecommendedShopListListener おすすめ店舗一覧画面遷移処理
 * @param onFollowClick フォローボタンタップ処理
 */
@Composable
fun ShopSection(
    viewData: HomeViewData,
    moveToShopListener: (String) -> Unit,
    moveToRecommendedShopListListener: () -> Unit,
    onFollowClick: (String) -> Unit,
) {
    // For a 360dp screen: pageWidth = 320 × 0.6 = 192dp, moreCardWidth = 320 × 0.4 = 128dp, and
    // cardHeight = 192 × 1.264 ≈ 242.7dp.
    val shopItems = viewData.recommendedShops ?: return

    val pageWidth = (LocalConfiguration.current.screenWidthDp - 40) * 0.6
    val moreCardWidth = (LocalConfiguration.current.screenWidthDp - 40) * 0.4
    val cardHeight = pageWidth * 1.264f

    // 一覧へのカードを表示する場合は末尾に1ページ追加
    val pageCount = shopItems.size + (if (viewData.isShowRecommendedShopLoadMore) 1 else 0)

    // With 5 shops and the load-more flag set, pageCount is 6 and page 5 is the see-more card.
    val pagerState = rememberPagerState(initialPage = 0) {
        pageCount
    }

    // おすすめ店舗が0の時は非表示
    if (shopItems.isEmpty()) {
        // The pager state is remembered before this check, but an empty list still emits nothing.
        return
    }

    Column {
        SectionTitleRow(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.home_recommended_shop),
            onClick = { onRecommendedShopClick(moveToRecommendedShopListListener) },
        )
        // Every page slot is fixed at pageWidth, so the see-more card, which is only moreCardWidth
        // wide, sits inside a wider slot.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            contentPadding = PaddingValues(horizontal = 12.dp),
            pageSize = PageSize.Fixed(pageWidth.dp),
        ) { index ->
            if (index == pageCount - 1 && viewData.isShowRecommendedShopLoadMore) {
                // This branch is taken only for the final page when the load-more flag adds that
                // extra page, so every other index maps directly into shopItems.
                SeeMoreRow(
                    Modifier
                        .padding(start = 4.dp, end = 4.dp)
                        .width(moreCardWidth.dp)
                        .height(cardHeight.dp),
                    { onRecommendedShopClick(moveToRecommendedShopListListener) }
                )
            } else {
                val shop = shopItems[index]
                ShopItemCard(
                    Modifier
                        .padding(start = 4.dp, end = 4.dp)
                        .width(pageWidth.dp)
                        .height(cardHeight.dp),
                    pageWidth.dp / 2,
                    shop.isFollowing,
                    shop.itemImages,
                    shop.logoImage,
                    shop.name,
                    { recommendedItemClickShop(shop, index, moveToShopListener) },
                    {
                        // フォローボタンタップログ送信
                        ShopFollowTapEvent("recommendedShops")
                            .setShopId(shop.id)
                            .setShopName(shop.name)
                            .setIndex(index)
                            .setToFollow(!shop.isFollowing)
                            .build()
                            .send()
                        // setToFollow receives the negation of the current isFollowing, which is
                        // the state the tap requests, and the event is sent before the view model
                        // handles the follow tap.
                        onFollowClick(shop.id)
                    }
                )
            }
        }
    }
}

// (おすすめ店舗)「おすすめ店舗一覧へ」ボタンタップ
private fun onRecommendedShopClick(
    moveToRecommendedShopListListener: () -> Unit,
) {
    // おすすめ店舗一覧へ」ボタンタップ
    RecommendedShopBuilder()
        .build()
        .send()
    // The section title row and the see-more card both land here, so both send the same event,
    // with no fields set, before opening the shop list.
    moveToRecommendedShopListListener()
}
