package app.item

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.deeplink.BrowserLinks
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SafetyViewModel : ViewModel() {
    /** State for the title of the web view */
    fun updateTitle(title: String) {
        // A StateFlow drops a value equal to the current one, so reporting the same title twice
        // gives no new update.
        viewModelScope.launch { titleFlow.emit(title) }
    }

    private val titleFlow = MutableStateFlow("")

    /**
     * The title stays an empty string until a page reports one. Sharing stops 5000 ms after the
     * last collector leaves.
     */
    val title: StateFlow<String> =
            titleFlow.stateIn(
                    scope = viewModelScope,
                    started = SharingStarted.WhileSubscribed(5000),
                    initialValue = titleFlow.value
            )

    /** State for the deep link to the main application */
    fun resetDeepLink() {
        // Clearing to null lets the same link be emitted again later, because a StateFlow ignores
        // a repeat of its current value.
        viewModelScope.launch { deepLinkFlow.emit(null) }
    }

    private val deepLinkFlow = MutableStateFlow<String?>(null)

    val deepLink: StateFlow<String?> =
            deepLinkFlow.stateIn(
                    scope = viewModelScope,
                    started = SharingStarted.WhileSubscribed(5000),
                    initialValue = deepLinkFlow.value
            )

    /**
     * Returns whether the url was handled by the viewModel. When returned true the protocol is not
     * going to follow through opening the url
     */
    fun handleUrl(url: String?): Boolean {
        return when (url) {
            null -> {
                // just let it follow through
                false
            }
            else -> {
                val uri: Uri? = Uri.parse(url)
                // Links with a matching scheme go to the screen and return true, so the WebView
                // never loads them.
                if (BrowserLinks.isBaseEcScheme(uri!!)) {
                    // Application link needs to be sent back to main application
                    viewModelScope.launch { deepLinkFlow.emit((url)) }
                    true
                } else {
                    // Website should open with web view
                    false
                }
            }
        }
    }
}
