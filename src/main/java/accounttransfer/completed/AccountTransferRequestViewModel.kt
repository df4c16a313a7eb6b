/*
 * Holds the state of a web page shown for an account transfer request: its title, a URI to open in
 * a new window, and two boolean signals, one for closing and one set by the bank-submitted
 * redirect. The view passes page events in through onReceivedTitle, onCreateWindow and
 * shouldOverrideUrlLoading and observes the four exposed flows. After acting on a signal it calls
 * the matching clear method to reset it. Each exposed flow is a stateIn copy of a private
 * MutableStateFlow shared in viewModelScope.
 */
package accounttransfer.completed

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.dravilia.WebUrls
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class AccountTransferRequestViewModel(
    private val baseApiWebUrls: WebUrls
) : ViewModel() {

    private val mutableTitleFlow = MutableStateFlow("")

    /**
     * WhileSubscribed(5000) keeps the upstream shared for five seconds after the last collector
     * leaves; initialValue is read once, at construction.
     */
    val titleFlow = mutableTitleFlow.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = mutableTitleFlow.value
    )

    private val mutableUriFlow = MutableStateFlow<Uri?>(null)

    val uriFlow = mutableUriFlow.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = mutableUriFlow.value
    )

    /**
     * A StateFlow drops an emission equal to its current value, so a second true would go
     * unnoticed unless clearClose first resets this to false; the browser flag works the same way.
     */
    private val mutableCloseFlow = MutableStateFlow(false)

    val closeFlow = mutableCloseFlow.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = mutableCloseFlow.value
    )

    private val mutableBrowserFlow = MutableStateFlow(false)

    val browserFlow = mutableBrowserFlow.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = mutableBrowserFlow.value
    )

    fun clearClose() {
        viewModelScope.launch {
            mutableCloseFlow.emit(false)
        }
    }

    /**
     * Resets browserFlow, the flag raised by the bank-submitted redirect.
     */
    fun clearMoveToCompletion() {
        viewModelScope.launch {
            mutableBrowserFlow.emit(false)
        }
    }

    fun clearShowInAppBrowser() {
        viewModelScope.launch {
            mutableUriFlow.emit(null)
        }
    }

    fun onCreateWindow(uri: Uri) {
        viewModelScope.launch {
            mutableUriFlow.emit(uri)
        }
    }

    /**
     * A null title is ignored, so the previous title stays in titleFlow.
     */
    fun onReceivedTitle(title: String?) {
        viewModelScope.launch {
            title?.also {
                mutableTitleFlow.emit(it)
            }
        }
    }

    // Handles the close page on the base host and the bank-submitted redirect itself
    fun shouldOverrideUrlLoading(uri: Uri) = when {
        // Matches only when the host equals the host parsed from baseUrl() and the path is exactly
        // "/close"; a query string leaves the path unchanged, but a trailing slash fails the
        // match.
        uri.host == Uri.parse(baseApiWebUrls.baseUrl()).host && uri.path == "/close" -> {
            viewModelScope.launch {
                mutableCloseFlow.emit(true)
            }
            // Returning true reports the URL as handled, while the flag itself is emitted
            // asynchronously in viewModelScope.
            true
        }
        // Compares the whole URL string, so any added or reordered query parameter falls through
        // to false.
        uri.toString() == "https://shop.example/to/payid?appli=shopapp://bnpl_bank_submitted" -> {
            viewModelScope.launch {
                mutableBrowserFlow.emit(true)
            }
            true
        }
        else -> false
    }

    companion object

    class Factory(
        private val baseApiWebUrls: WebUrls
    ) : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always builds an AccountTransferRequestViewModel, cast unchecked
         * to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            AccountTransferRequestViewModel(
                baseApiWebUrls
            ) as T
    }
}
