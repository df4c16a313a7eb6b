/*
 * Exposes postMessage to JavaScript running in a WebView and forwards each message string
 * unchanged to the view model.
 */
package app.checkout

import android.webkit.JavascriptInterface

internal class WebMessageBridge(
    private val viewModel: CheckoutCartWebViewModel
) {
    @JavascriptInterface
    fun postMessage(message: String) {
        viewModel.postMessage(message)
    }
}
