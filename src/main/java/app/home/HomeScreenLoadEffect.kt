/*
 * A single suspending function that waits on the snackbar until it is dismissed, times out or its
 * action is pressed; only the action path touches the paging list and the view model.
 */
package app.home

import androidx.compose.runtime.State
import androidx.paging.compose.LazyPagingItems
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import app.favorite.FavCardItemData
import app.favorite.FavoriteFolder

// Shows the snackbar; when its action is taken, reloads the list and hands the target item to the view model.
internal suspend inline fun HomeScreenLoadEffect(
    state: State<FavCardItemData?>,
    snackbarHostState: SnackbarHostState,
    message: String,
    actionLabel: String,
    favCardItems: LazyPagingItems<FavoriteFolder>,
    viewModel: HomeViewModel,
) {
    state.value.let { itemData ->
        if (itemData?.isVisible != true) return
        // showSnackbar suspends until the user dismisses it, the short duration runs out, or its
        // action is pressed.
        if (snackbarHostState.showSnackbar(
                message = message,
                actionLabel = actionLabel,
                withDismissAction = true,
                duration = SnackbarDuration.Short,
            ) == SnackbarResult.ActionPerformed) {
            favCardItems.refresh()
            val targetItem = itemData.targetItem()
            viewModel.setFavoriteFolderTargetItem(
                targetItem.id,
                targetItem.type,
                targetItem.name,
            )
        }
    }
}
