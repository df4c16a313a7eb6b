/*
 * Drives a review-posting screen. Score and comment edits, posting and error clearing all write
 * into one private MutableStateFlow, and uiState maps each change into a PostReviewState for the
 * UI. Posting runs on the injected dispatcher and calls ShopReviewPostService with the edited
 * score and comment. It then marks the state complete and sends an ItemIdEvent through
 * SharedFlowEvent. Server failures go through ApiErrorHandler, whose result decides between the
 * NG-word message and the generic error.
 */
package `in`.thebase.base.review

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import `in`.thebase.base.api.ApiErrorHandler
import `in`.thebase.base.api.ResponseError
import `in`.thebase.base.contents_external.retrofit.RetrofitException
import `in`.thebase.base.model.ReviewTargetItem
import base.enums.ReviewScore
import eventbus.BackPressedEvent
import base.util.eventbus.ItemIdEvent
import base.util.eventbus.SharedFlowEvent
import review.ShopReviewPostService

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PostReviewViewModel(
    private val shopReviewPostUseCase: ShopReviewPostService,
    private val apiErrorHandler: ApiErrorHandler,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Every method changes this only through update, which applies each change atomically, so
     * edits from the UI and the posting coroutine do not overwrite one another.
     */
    private val state = MutableStateFlow(PostReviewViewModelState())

    /**
     * Mapping starts with the first collector and then lasts for viewModelScope. The initial value
     * comes from the default state, so collectors first see BeforePostReview.
     */
    val uiState: StateFlow<PostReviewState> = state
        .map(PostReviewViewModelState::toPostReviewState)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = state.value.toPostReviewState()
        )

    fun onBackPressed() {
        viewModelScope.launch {
            SharedFlowEvent.send(BackPressedEvent())
        }
    }

    /**
     * Drops both error fields so the mapping falls back to BeforePostReview, unless isComplete is
     * already set.
     */
    fun clearError() {
        state.update { currentUiState ->
            currentUiState.copy(
                error = null,
                errorMassage = null
            )
        }
    }

    fun postReview(item: ReviewTargetItem) {
        // Set before launching so the UI shows loading at once, even before the dispatcher starts
        // the coroutine.
        state.update { currentUiState -> currentUiState.copy(isLoading = true) }
        viewModelScope.launch(dispatcher) {
            try {
                // Without an order key nothing is posted: loading is switched off and no error is
                // recorded.
                val key = item.orderUniqueKey ?: run {
                    state.update { currentUiState -> currentUiState.copy(isLoading = false) }
                    return@launch
                }
                // Score and comment are read when the coroutine runs, so edits made after the tap
                // but before this point are what get posted.
                val score = state.value.score
                val comment = state.value.comment

                shopReviewPostUseCase.postReview(
                    key,
                    item.itemId,
                    item.variationId,
                    score,
                    comment
                )
            } catch (e: RetrofitException) {
                // Returning here keeps isComplete false and skips the ItemIdEvent, so a failed
                // post never appears finished.
                handleError(e)
                return@launch
            }

            try {
                // Reached only after postReview returned normally; the ItemIdEvent then tells
                // listeners which item was reviewed.
                state.update { currentUiState ->
                    currentUiState.copy(
                        isLoading = false,
                        isComplete = true
                    )
                }
                SharedFlowEvent.send(ItemIdEvent(item.itemId))
            } catch (e: RetrofitException) {
                handleError(e)
            }
        }
    }

    fun updateComment(comment: String) {
        state.update { currentUiState ->
            currentUiState.copy(comment = comment)
        }
    }

    fun updateScore(shopReviewScore: ReviewScore) {
        state.update { currentUiState ->
            currentUiState.copy(score = shopReviewScore)
        }
    }

    private fun handleError(e: RetrofitException) {
        when (val error = apiErrorHandler.handleError(e)) {
            is ResponseError -> {
                // A ResponseError with reason ng_word sets only the message and returns, so error
                // stays null and the mapping picks NgWordError; every other result falls through
                // to the generic error below.
                if (error.error?.reason == "ng_word") {
                    state.update { currentUiState ->
                        currentUiState.copy(
                            isLoading = false,
                            errorMassage = error.error?.message
                        )
                    }
                    return
                }
            }
            else -> {
                // no op
            }
        }
        // Storing the exception makes toPostReviewState return Error as long as isComplete is
        // false and no message is set.
        state.update { currentUiState ->
            currentUiState.copy(
                isLoading = false,
                error = e
            )
        }
    }

    class Factory(
        private val shopReviewPostUseCase: ShopReviewPostService,
        private val apiErrorHandler: ApiErrorHandler,
        private val dispatcher: CoroutineDispatcher
    ) : ViewModelProvider.Factory {
        /**
         * Builds a PostReviewViewModel whatever modelClass asks for and casts it to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PostReviewViewModel(shopReviewPostUseCase, apiErrorHandler, dispatcher) as T
        }
    }
}
