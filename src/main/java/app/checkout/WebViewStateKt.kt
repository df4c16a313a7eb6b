/*
 * Keeps a WebViewState across recreation: saving writes the WebView's state into a Bundle, and
 * restoring returns new state holding that Bundle.
 */
package app.checkout

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable

@Composable
fun rememberWebViewState(): WebViewState {
    return rememberSaveable(saver = SAVER) { WebViewState() }
}

/**
 * With no WebView attached, an empty Bundle is saved.
 */
private val SAVER = Saver<WebViewState, Bundle>(
    save = {
        val bundle = Bundle()
        it.webView?.saveState(bundle)
        bundle
    },
    restore = {
        WebViewState().apply {
            bundle = it
        }
    }
)
