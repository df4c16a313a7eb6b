/*
 * Loads the CVS payment list for one bill month and exposes it as Loading, Error or Success UI
 * state. The first load starts at construction. Later loads come from onRetry, or from onStart
 * once markInitialized has been called and markLoading has not been called since the previous
 * onStart. Each load fetches from BeldeLorRepository, maps the response for display, then saves
 * the raw response through RenretecRepository. The nested factory builds the model with the
 * SavedStateHandle, which must hold billMonth.
 */
package beldelor

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jaltavia.api.models.CvsPaymentList200Response
import app.bnpl.BeldeLorRepository
import app.bnpl.RenretecRepository
import app.billing.mapper.toCvsPaymentList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class BeldeLorViewModel(
  private val beldeLorRepository: BeldeLorRepository,
  private val renretecRepository: RenretecRepository,
  savedStateHandle: SavedStateHandle,
) : ViewModel() {

  private val uiState: MutableStateFlow<BeldeLorUiState> =
    MutableStateFlow(BeldeLorUiState.Loading)
  /**
   * Shared eagerly in viewModelScope, so it starts as Loading and follows every emission to
   * uiState.
   */
  val state: StateFlow<BeldeLorUiState> = uiState.stateIn(
    scope = viewModelScope,
    initialValue = uiState.value,
    started = SharingStarted.Eagerly
  )
  /**
   * Construction throws IllegalStateException when the saved state has no "billMonth" entry.
   */
  private val billMonth: String = checkNotNull(savedStateHandle["billMonth"])

  private var initialized: Boolean = false
  /**
   * Set by markLoading; every onStart clears it, and an onStart that finds it set skips its
   * reload.
   */
  private var loading: Boolean = false

  init {
    viewModelScope.launch {
      getCvsPaymentList()
    }
  }

  /**
   * The list is shown before it is saved, so a failure in saveRenretecData replaces the shown
   * Success with Error.
   */
  private suspend fun getCvsPaymentList() {
    try {
      val response: CvsPaymentList200Response = beldeLorRepository.getCvsPaymentList(billMonth)
      uiState.emit(BeldeLorUiState.Success(response.toCvsPaymentList()))
      renretecRepository.saveRenretecData(billMonth, response)

    } catch (t: Throwable) {
      // A failure in the fetch, the mapping or the save all end here as Error.
      uiState.emit(BeldeLorUiState.Error)
    }
  }

  fun onRetry() {
    viewModelScope.launch {
      // Emitting Loading first moves the UI off a previous Error or Success before the new fetch
      // starts.
      uiState.emit(BeldeLorUiState.Loading)
      getCvsPaymentList()
    }
  }

  fun onStart() {
    viewModelScope.launch {
      // Reload only after initialization and when no load was flagged in between
      if (initialized && !loading) {
        uiState.emit(BeldeLorUiState.Loading)
        getCvsPaymentList()
        loading = false
      } else {
        loading = false
      }
    }
  }

  fun markInitialized() {
    initialized = true
  }

  fun markLoading() {
    loading = true
  }

  sealed interface BeldeLorUiState {
    object Loading : BeldeLorUiState
    object Error : BeldeLorUiState
    data class Success(val viewData: CvsSelectionViewData) : BeldeLorUiState
  }

  class BeldeLorViewModelFactory(
    private val beldeLorRepository: BeldeLorRepository,
    private val renretecRepository: RenretecRepository,
  ) : AbstractSavedStateViewModelFactory() {
    override fun <T : ViewModel> create(
      key: String,
      modelClass: Class<T>,
      handle: SavedStateHandle,
    ): T {
      // modelClass is ignored, so this factory always builds a BeldeLorViewModel.
      @Suppress("UNCHECKED_CAST")
      return BeldeLorViewModel(
        beldeLorRepository = beldeLorRepository,
        renretecRepository = renretecRepository, handle
      ) as T
    }
  }
}
