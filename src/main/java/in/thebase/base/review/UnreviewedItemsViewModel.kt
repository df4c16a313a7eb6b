/*
 * Holds the screen state in a StateFlow that starts at Loading. load fetches the review form on
 * the given dispatcher and maps the response's own and other items into the two lists. onReviewed
 * filters out a reviewed item, and toReviewTargetItem builds the form's argument using the comment
 * limit stored by the last load. toState is the one place where two empty lists become
 * AlreadyReviewed.
 */
package `in`.thebase.base.review

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.review.mapping.toReviewItems
import app.review.unreviewed.UnreviewedItemViewData
import `in`.thebase.base.model.ReviewTargetItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import review.ShopReviewPostService

/**
 * Loads the review form of an order (or of one item) and keeps the items still to review: those
 * of this purchase and those of earlier ones.
 */
internal class UnreviewedItemsViewModel(
    private val shopReviewPostService: ShopReviewPostService,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * The only writable copy; the screen sees it read-only through uiState.
     */
    private val state = MutableStateFlow<UnreviewedItemsUiState>(UnreviewedItemsUiState.Loading)
    val uiState: StateFlow<UnreviewedItemsUiState> = state

    /**
     * The comment limit the form response sets; every review of this list uses it.
     */
    private var commentMaxLength = 0

    fun load(orderUniqueKey: String?, itemId: String?, variationId: String?) {
        // Set before launching, so a retry from Error shows the spinner at once.
        state.value = UnreviewedItemsUiState.Loading
        viewModelScope.launch(dispatcher) {
            state.value = try {
                // Any exception from the request or from mapping ends in Error; the catch covers
                // the whole block.
                val response = shopReviewPostService.postReviewForm(orderUniqueKey, itemId, variationId)
                // Without a validation rule the limit stays 0, and every item converted afterwards
                // carries 0.
                commentMaxLength = response.shopReviewValidate?.shopReviewComment?.maxLength ?: 0
                toState(
                    response.shopReviewItems.orEmpty().toReviewItems(),
                    response.otherShopReviewItems.orEmpty().toReviewItems()
                )
            } catch (e: Exception) {
                UnreviewedItemsUiState.Error
            }
        }
    }

    /**
     * A reviewed item leaves both lists; with nothing left the list shows as all reviewed.
     */
    fun onReviewed(itemId: String?) {
        // Only acts while lists are shown; an event during Loading, Error or AlreadyReviewed is
        // ignored. Every row with that id leaves both lists: with thisTime [a] and past [a],
        // onReviewed("a") leaves both empty, which gives AlreadyReviewed.
        val current = state.value as? UnreviewedItemsUiState.Items ?: return
        state.value = toState(
            current.thisTime.filterNot { it.itemId == itemId },
            current.past.filterNot { it.itemId == itemId }
        )
    }

    /**
     * Uses the limit from the most recent successful load, or 0 if none has finished.
     */
    fun toReviewTargetItem(item: UnreviewedItemViewData) = ReviewTargetItem(
        item.orderUniqueKey,
        item.itemId,
        item.variationId,
        item.imageUrl,
        item.itemName,
        item.variation,
        item.shopName,
        commentMaxLength
    )

    /**
     * Example: ([], [x]) gives Items with an empty thisTime, and ([], []) gives AlreadyReviewed.
     */
    private fun toState(thisTime: List<UnreviewedItemViewData>, past: List<UnreviewedItemViewData>) =
        if (thisTime.isEmpty() && past.isEmpty()) {
            UnreviewedItemsUiState.AlreadyReviewed
        } else {
            UnreviewedItemsUiState.Items(thisTime, past)
        }

    class Factory(
        private val shopReviewPostService: ShopReviewPostService,
        private val dispatcher: CoroutineDispatcher
    ) : ViewModelProvider.Factory {
        /**
         * Returns this view model whatever modelClass is asked for, which is why the cast is
         * unchecked.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return UnreviewedItemsViewModel(shopReviewPostService, dispatcher) as T
        }
    }
}
