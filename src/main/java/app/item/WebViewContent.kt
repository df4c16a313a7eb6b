/*
 * Hosts a WebView in a padded Box through LifecycleAwareWebView. The creation callback runs
 * configureWebView, which enables JavaScript and multiple windows and installs a chrome client
 * that sends popup URIs to onClickTargetBlankLinkListener. The update callback loads url through
 * loadUrlInto.
 */
package app.item

import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import config.EnvironmentConfig
import webview.LifecycleAwareWebView

/**
 * webView のコンテンツ。
 *
 * @param url ロードする URL。
 * @param baseBuildConfig [EnvironmentConfig].
 * @param onClickTargetBlankLinkListener _target="_blank" なリンクを押したときの処理。
 */
class WebViewContent(
    private val url: String,
    private val baseBuildConfig: EnvironmentConfig,
    private val onClickTargetBlankLinkListener: (uri: Uri) -> Unit
) {
    @Composable
    fun Content(paddingValues: PaddingValues) {
        // paddingValues comes from showWebView's Scaffold and keeps the WebView clear of the top
        // bar.
        Box(
            modifier = Modifier.padding(paddingValues),
            contentAlignment = Alignment.TopStart
        ) {
            //=============================================================================
            // webView
            //=============================================================================
            val lifecycleOwner = LocalLifecycleOwner.current
            val onCreated = { webView: WebView ->
                configureWebView(webView)
            }
            // remember(url) keeps one update lambda across recompositions and builds a new one
            // only when url changes.
            val update =
                remember(url) {
                    { webView: WebView ->
                        loadUrlInto(url, webView)
                    }
                }
            LifecycleAwareWebView(lifecycleOwner, onCreated, onUpdate = update)
        }
    }

    private fun configureWebView(webView: WebView) {
        webView.settings.apply {
            // Appends SHOPAPP directly to the default agent string, with no space between them.
            userAgentString = "$userAgentString" + "SHOPAPP"
            javaScriptEnabled = true
            // Without multiple-window support, WebView does not call onCreateWindow, so
            // target=_blank links would never reach the chrome client.
            setSupportMultipleWindows(true)
        }
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient =
            createChromeClient { uri -> forwardUri(onClickTargetBlankLinkListener, uri) }
        // This setting is static, so it affects every WebView in the process.
        WebView.setWebContentsDebuggingEnabled(baseBuildConfig.isLoggable)
    }

    private fun forwardUri(
        listener: (Uri) -> Unit,
        uri: Uri
    ) {
        listener(uri)
    }

    private fun loadUrlInto(
        url: String,
        webView: WebView
    ) {
        webView.loadUrl(url)
    }
}
