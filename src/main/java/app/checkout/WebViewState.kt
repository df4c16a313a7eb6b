/*
 * Holds a nullable WebView and a nullable Bundle of its saved state.
 */
package app.checkout

import android.os.Bundle
import android.webkit.WebView

class WebViewState {
    var webView: WebView? = null
    var bundle: Bundle? = null
}
