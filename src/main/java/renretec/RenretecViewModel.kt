package renretec

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.mapper.toCvsPaymentDetailModel
import app.bnpl.RenretecRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Reads the bill month once from saved state and loads that month's payment details into a UI
 * state flow; later reloads use the remote fetch.
 */
class RenretecViewModel(
    private val repository: RenretecRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Confirming comes only from the remote path, when the response's cvsList reports a payment
     * being confirmed.
     */
    sealed interface UiState {
        object Loading : UiState
        object Confirming : UiState
        object Failure : UiState
        data class Success(val viewData: RenretecViewData) : UiState
    }

    private val mutableState = MutableStateFlow<UiState>(UiState.Loading)
    /**
     * Eagerly starts sharing in viewModelScope at once, so collectors get Loading first and then
     * every later state.
     */
    val state = mutableState.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = mutableState.value,
    )

    /**
     * Stays false until markStarted() is called, so onStart() does not refetch before then.
     */
    private var started = false

    /**
     * checkNotNull throws IllegalStateException while the view model is built if "billMonth" is
     * missing or null.
     */
    private val billMonth = checkNotNull(savedStateHandle.get<String>("billMonth"))

    /**
     * The first load uses getRenretecData, not the remote fetch. Any exception, including one from
     * mapping, ends in Failure.
     */
    init {
        viewModelScope.launch {
            runCatching {
                repository.getRenretecData(billMonth).toCvsPaymentDetailModel().let {
                    mutableState.emit(UiState.Success(it))
                }
            }.onFailure {
                mutableState.emit(UiState.Failure)
            }
        }
    }

    /**
     * Uses fetchRenretecData instead of getRenretecData. A throw from the fetch or from mapping
     * turns into Failure.
     */
    private suspend fun getRenretecDataRemote() {
        runCatching {
            val response = repository.fetchRenretecData(billMonth)
            if (response.cvsList.isConfirmingPayment) {
                mutableState.emit(UiState.Confirming)
                // runCatching is inline, so this return leaves getRenretecDataRemote and no Success
                // is emitted; Confirming stays the state.
                return
            }
            response.toCvsPaymentDetailModel().let {
                mutableState.emit(UiState.Success(it))
            }
        }.onFailure {
            mutableState.emit(UiState.Failure)
        }
    }

    fun isStarted() = started

    /**
     * Emits Loading before the remote fetch so a failed screen shows progress again. Unlike
     * onStart, it does not check started.
     */
    fun onRetry() {
        viewModelScope.launch {
            mutableState.emit(UiState.Loading)
            getRenretecDataRemote()
        }
    }

    fun onStart() {
        viewModelScope.launch {
            // Reloads only once markStarted() has been called.
            if (!isStarted()) return@launch
            mutableState.emit(UiState.Loading)
            getRenretecDataRemote()
        }
    }

    fun markStarted() {
        started = true
    }

    class ViewModelFactory(
        private val repository: RenretecRepository,
    ) : AbstractSavedStateViewModelFactory() {

        /**
         * Ignores key and modelClass and always builds a RenretecViewModel, cast to T, using the
         * given handle.
         */
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle,
        ): T = RenretecViewModel(repository, handle) as T
    }
}
