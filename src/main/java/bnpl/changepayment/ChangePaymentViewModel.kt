/*
 * Loads payment method details into a UI state flow for the change-payment screen, switches the
 * method to CVS through ChangePaymentCvsRepository, and drives a toast through a separate boolean
 * flow. On creation it subscribes to SharedFlowEvent so that any RefreshEvent triggers a reload.
 * It then goes Idle when no pay session id exists, or starts the first load. All work runs in
 * viewModelScope, so it is cancelled when the ViewModel is cleared.
 */
package bnpl.changepayment

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import base.util.eventbus.Event
import eventbus.RefreshEvent
import base.util.eventbus.SharedFlowEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.billing.mapper.toPaymentMethodDetails
import app.bnpl.ChangePaymentCvsRepository
import app.bnpl.PaymentMethodDetailRepository
import app.deeplink.PaySessionIdHelper

class ChangePaymentViewModel(
    private val paymentMethodDetailRepository: PaymentMethodDetailRepository,
    private val changePaymentCvsRepository: ChangePaymentCvsRepository,
    private val paySessionIdHelper: PaySessionIdHelper,
) : ViewModel() {

    /**
     * Builds the ViewModel from the three injected dependencies and ignores key, modelClass and
     * the SavedStateHandle; the result is cast to T unchecked, which is why the warning is
     * suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    class ChangePaymentViewModelFactory(
        private val paymentMethodDetailRepository: PaymentMethodDetailRepository,
        private val changePaymentCvsRepository: ChangePaymentCvsRepository,
        private val paySessionIdHelper: PaySessionIdHelper,
    ) : AbstractSavedStateViewModelFactory() {
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle,
        ): T = ChangePaymentViewModel(
            paymentMethodDetailRepository = paymentMethodDetailRepository,
            changePaymentCvsRepository = changePaymentCvsRepository,
            paySessionIdHelper = paySessionIdHelper,
        ) as T
    }

    /**
     * Idle means there is no pay session, Failed means the details load failed, and Unavailable
     * means the switch to CVS failed; Loading is the starting value.
     */
    sealed interface ChangePaymentUiState {
        data class Success(val changePaymentViewData: ChangePaymentViewData) : ChangePaymentUiState
        object Loading : ChangePaymentUiState
        object Failed : ChangePaymentUiState
        object Idle : ChangePaymentUiState
        object Unavailable : ChangePaymentUiState
    }

    private val mutableState = MutableStateFlow<ChangePaymentUiState>(ChangePaymentUiState.Loading)
    /**
     * Read-only view of mutableState, shared while collectors exist and for five seconds after the
     * last one leaves.
     */
    val state = mutableState.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = mutableState.value,
    )

    private val mutableToastVisible = MutableStateFlow(false)
    val toastVisible = mutableToastVisible.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = mutableToastVisible.value,
    )

    init {
        SharedFlowEvent.subscribe(scope = viewModelScope) { event -> onEvent(event) }
        // Without a pay session there is nothing to load.
        if (!paySessionIdHelper.hasPaySessionId()) {
            viewModelScope.launch { mutableState.emit(ChangePaymentUiState.Idle) }
        } else {
            loadChangePaymentViewData()
        }
    }

    private fun onEvent(event: Event) {
        when (event) {
            is RefreshEvent -> loadChangePaymentViewData()
            else -> Unit
        }
    }

    /**
     * Launches its own coroutine and never emits Loading itself, so callers that want a spinner
     * emit it first; any exception from the fetch or the mapping becomes Failed.
     */
    private fun loadChangePaymentViewData() {
        viewModelScope.launch {
            runCatching {
                val paymentMethodDetailResponse = paymentMethodDetailRepository.getPaymentDetails()
                mutableState.emit(
                    ChangePaymentUiState.Success(
                        changePaymentViewData = paymentMethodDetailResponse.toPaymentMethodDetails(),
                    )
                )
            }.onFailure {
                mutableState.emit(ChangePaymentUiState.Failed)
            }
        }
    }

    fun changePaymentMethodToCvs() {
        viewModelScope.launch {
            mutableState.emit(ChangePaymentUiState.Loading)
            runCatching {
                changePaymentCvsRepository.changeMethodToCvs()
            }
                .onSuccess {
                    loadChangePaymentViewData()
                    mutableToastVisible.emit(true)
                }
                .onFailure {
                    // A failed switch leaves the screen in Unavailable and does not restore the
                    // previous Success.
                    mutableState.emit(ChangePaymentUiState.Unavailable)
                }
        }
    }

    fun changePaymentToastDismiss() {
        viewModelScope.launch {
            mutableToastVisible.emit(false)
        }
    }

    /**
     * Emits Loading before reloading because loadChangePaymentViewData never does; the toast flow
     * is left untouched.
     */
    fun onRetry() {
        viewModelScope.launch {
            mutableState.emit(ChangePaymentUiState.Loading)
            loadChangePaymentViewData()
        }
    }
}
