/*
 * Holds the loading flag for the WebView screen. It starts true, and stop sets it to false, with
 * nothing here setting it back to true. The public flow shares the private state in viewModelScope
 * and stays active for five seconds after the last collector leaves.
 */
package app.item

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ShippingWebViewModel() : ViewModel() {
    private val loadingMutableStateFlow: MutableStateFlow<Boolean> = MutableStateFlow(value = true)
    val loading: StateFlow<Boolean> = loadingMutableStateFlow.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(stopTimeoutMillis = 5000),
        initialValue = loadingMutableStateFlow.value
    )

    fun stop() {
        viewModelScope.launch {
            loadingMutableStateFlow.emit(value = false)
        }
    }

    class ViewModelFactory : AbstractSavedStateViewModelFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            // Ignores modelClass and the saved-state handle and always returns a new instance, so
            // it should be used only to request ShippingWebViewModel.
            return ShippingWebViewModel() as T
        }
    }
}
