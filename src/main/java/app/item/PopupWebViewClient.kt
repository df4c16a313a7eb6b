/*
 * Catches a popup WebView's first navigation: the URI goes to the listener, the popup is
 * destroyed, and returning true cancels the load.
 */
package app.item

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class PopupWebViewClient(
    private val onClickTargetBlankLinkListener: (uri: Uri) -> Unit
) : WebViewClient() {
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // A null request returns false, so the WebView loads normally.
        val uri = request?.url ?: return false
        onClickTargetBlankLinkListener(uri)
        view?.destroy()
        return true
    }
}
