/*
 * Renders the home screen body from HomeViewModel's UiState: a placeholder while loading, an error
 * view with retry on failure, and on success a pull-to-refresh list with the favourite-folder
 * sheet and dialog over it. The class keeps no state of its own. It reads the State holders it is
 * given, passes list events to the caller's lambdas and sends favourite, follow, refresh and
 * folder actions to the view model. The sheet and dialog exist only while favoriteTargetState
 * holds a target. The dialog's visibility is the shared isShowFavoriteFolderCreateDialog flag,
 * which the sheet sets and the dialog clears.
 */
package app.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.paging.compose.LazyPagingItems
import app.favoritefolder.ErrorContent
import app.favoritefolder.FavoriteFolderBottomSheet
import app.favoritefolder.FolderNameDialog
import fn.FavCardItemData
import fn.FavoriteFolder
import fn.FavoriteFolder2
import app.home.HomeViewModel.UiState
import app.home.ui.placeholderCard
import `in`.thebase.base.home.R
import `in`.thebase.base.model.DuplicateItem
import `in`.thebase.base.models.Feature
import z.y_2

internal class HomeScreenContent(private val uiState: State<HomeViewModel.UiState>, private val viewModel: HomeViewModel, private val showLoadMore: State<Boolean>, private val beldeLorViewData: y_2, private val onFavoriteListClick: () -> Unit, private val onHistoryListClick: () -> Unit, private val onFeatureClick: (Feature) -> Unit, private val onShopClick: (String) -> Unit, private val onRecommendedShopClick: () -> Unit, private val onRecommendedShopLoadMore: () -> Unit, private val onFolderClick: (folderId: Long) -> Unit, private val onMoveItems: (folderId: String, favoriteFolderIds: List<Long>, duplicateList: List<DuplicateItem>) -> Unit, private val favoriteTargetState: State<FavoriteFolder2?>, private val favoriteFolderPages: LazyPagingItems<FavoriteFolder>, private val isShowFavoriteFolderCreateDialog: MutableState<Boolean>) {
    /**
     * Pull-to-refresh calls onRefresh, while the retry button in the failure view calls onRetry
     * instead.
     */
    private fun onRetryClick(viewModel: HomeViewModel) = viewModel.onRefresh()
    private fun onFolderSelected(viewModel: HomeViewModel, id: String) = viewModel.onFollowClick(id)
    /**
     * Runs when the dialog is confirmed. It creates the folder with the given id and name and adds
     * the item, hides the dialog, then clears the favourite target, which removes both the sheet
     * and the dialog from composition.
     */
    private fun renameFolder(viewModel: HomeViewModel, id: Long, name: String) {
        viewModel.createFavoriteFolderAndAddItem(id, name)
        isShowFavoriteFolderCreateDialog.value = false
        viewModel.cancelFavoriteFolderTargetItem()
    }

    private fun onItemClick(viewModel: HomeViewModel, favCardItemData: FavCardItemData) = viewModel.onFavoriteClick(favCardItemData)
    /**
     * Receives the folder id and shop id picked in the bottom sheet; unlike renameFolder, it does
     * not clear the favourite target itself.
     */
    private fun moveFolder(viewModel: HomeViewModel, id: Long, shopId: Int) {
        viewModel.addItemToFavoriteFolder(shopId, id)
    }

    /**
     * Dismissing the sheet only clears the target item, so the sheet and dialog leave composition.
     */
    private fun refreshFavorites(viewModel: HomeViewModel) = viewModel.cancelFavoriteFolderTargetItem()

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun Content(paddingValues: PaddingValues) {
        Column(modifier = Modifier.padding(paddingValues)) {
            // Reading uiState.value during composition subscribes this Column, so each new UiState
            // recomposes it and picks one of the three branches.
            when (val state = uiState.value) {
                is UiState.Loading -> placeholderCard()
                is UiState.Success -> {
                    val viewData = state.viewData
                    // The refreshing flag comes from the Success state, so the spinner stays
                    // visible for as long as isRefreshing() reports true.
                    val pullRefreshState = rememberPullRefreshState(state.isRefreshing(), { onRetryClick(viewModel) })
                    Box(modifier = Modifier
                        .fillMaxWidth()
                        .pullRefresh(pullRefreshState)) {
                        HomeList(
                            beldeLorViewData = beldeLorViewData,
                            homeViewData = viewData,
                            showLoadMore = showLoadMore.value,
                            onFavoriteListClick = onFavoriteListClick,
                            onHistoryListClick = onHistoryListClick,
                            onFeatureClick = onFeatureClick,
                            onShopClick = onShopClick,
                            onRecommendedShopClick = onRecommendedShopClick,
                            onRecommendedShopLoadMore = onRecommendedShopLoadMore,
                            onFolderClick = onFolderClick,
                            onFollowClick = { onFolderSelected(viewModel, it) },
                            onItemClick = { onItemClick(viewModel, it) },
                            onMoveItems = onMoveItems,
                        )
                        // Placed after HomeList so that the Box draws the indicator above the
                        // list, pinned to the top centre in a fixed colour.
                        PullRefreshIndicator(refreshing = state.isRefreshing(), state = pullRefreshState, modifier = Modifier.align(Alignment.TopCenter), contentColor = Color(0xFF00B8C3)
                        )
                        // Both let blocks read the same target, so the sheet and the dialog work
                        // on the same folder data and disappear together when it becomes null.
                        favoriteTargetState.value?.let {
                            FavoriteFolderBottomSheet(isVisible = favoriteTargetState.value != null, favorite = it, pagingItems = favoriteFolderPages, onListItemClick = { id, shopId -> moveFolder(viewModel, id, shopId) }, onCreateFolderClick = { isShowFavoriteFolderCreateDialog.value = true }, onDismiss = { refreshFavorites(viewModel) })
                        }
                        favoriteTargetState.value?.let {
                            // The dialog is prefilled from the target's id, title and notice kind;
                            // cancelling only hides the dialog and leaves the sheet open.
                            FolderNameDialog(show = isShowFavoriteFolderCreateDialog.value, folderId = it.id, initialTitle = it.title, initialNoticeKind = it.noticeKind, onConfirm = { id, name -> renameFolder(viewModel, id, name) }, onCancel = { isShowFavoriteFolderCreateDialog.value = false })
                        }
                    }
                }
                is UiState.Failure -> ErrorContent(stringResource(R.string.home_text_retry_error)) { viewModel.onRetry() }
            }
        }
    }
}
