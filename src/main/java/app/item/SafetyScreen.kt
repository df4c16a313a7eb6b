/*
 * Shows a web page in a themed scaffold whose top bar title follows the page's title, and passes
 * app-scheme links back to the caller. The web view is set up once on creation with clients that
 * forward page titles and navigation requests to SafetyViewModel, and the url is loaded on each
 * update. When the view model exposes a deep link, the screen calls moveToDeepLinkListener and
 * then asks the view model to clear it.
 */
package app.item

import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.theme.AppTheme
import app.favoritefolder.LoginScaffold
import app.favoritefolder.TitleText
import config.EnvironmentConfig
import webview.LifecycleAwareWebView

@Suppress("FunctionName")
@Composable
fun SafetyScreen(
        url: String,
        baseBuildConfig: EnvironmentConfig,
        moveToDeepLinkListener: (url: String) -> Unit,
        viewModel: SafetyViewModel = viewModel(),
) {
    val title by viewModel.title.collectAsStateWithLifecycle()
    val deepLink by viewModel.deepLink.collectAsStateWithLifecycle()

    // Clearing after delivery means a later non-null value stands for a new link rather than the
    // one just handled.
    deepLink?.let {
        moveToDeepLinkListener(it)
        viewModel.resetDeepLink()
    }

    AppTheme {
        Scaffold(
                topBar = {
                    LoginScaffold(
                            title = { TitleText(title) },
                            navigationIcon = {},
                    )
                },
        ) {
            Box(modifier = Modifier.padding(paddingValues = it)) {
                // The web view is configured once when created and loads the url on update
                LifecycleAwareWebView(
                        lifecycleOwner = LocalLifecycleOwner.current,
                        onCreated = { webView ->
                            configureWebView(viewModel, baseBuildConfig, webView)
                        },
                        onUpdate = { webView ->
                            loadUrlInto(url, webView)
                        })
            }
        }
    }
}

fun createChromeClient(viewModel: SafetyViewModel) =
        object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // Null titles are skipped, so the bar keeps the last title it received.
                title?.let { viewModel.updateTitle(it) }
            }
        }

fun createWebViewClient(viewModel: SafetyViewModel) =
        object : WebViewClient() {
            // Returning true stops the web view from loading the url, which happens when the view
            // model recognises an app-scheme link; false lets the page load normally.
            override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest,
            ): Boolean = viewModel.handleUrl((request.url.toString()))
        }

private fun loadUrlInto(url: String, it: WebView) {
    // Runs on every onUpdate call, so each update loads the url again.
    it.loadUrl(url)
}

private fun configureWebView(
        viewModel: SafetyViewModel,
        baseBuildConfig: EnvironmentConfig,
        it: WebView,
) {
    val defaultUa = it.settings.userAgentString
    // The marker is appended with no separating space, straight after the last character of the
    // default string.
    val updatedUa = defaultUa + "PayID-AppliCart"

    it.webViewClient = createWebViewClient(viewModel)
    it.webChromeClient = createChromeClient(viewModel)
    it.settings.userAgentString = updatedUa
    it.settings.javaScriptEnabled = true
    // This setting applies to every web view in the process, not only this one.
    WebView.setWebContentsDebuggingEnabled(baseBuildConfig.isLoggable)
}
