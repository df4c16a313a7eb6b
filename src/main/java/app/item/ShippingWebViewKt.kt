/*
 * A Compose screen shows a URL in a lifecycle-aware WebView inside a themed scaffold, with a
 * centered spinner on top while the view model reports loading. WebView setup and the URL load are
 * passed in as two separate callbacks. Setup gives the WebView a client tied to the view model, so
 * the first committed page switches loading to false and removes the spinner.
 */
package app.item

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.theme.AppTheme
import config.EnvironmentConfig
import webview.LifecycleAwareWebView

@Composable
fun ShippingWebScreen(
    url: String,
    baseBuildConfig: EnvironmentConfig,
    viewModel: ShippingWebViewModel = viewModel(factory = ShippingWebViewModel.ViewModelFactory())
) {
    // Collected with lifecycle awareness, so updates pause while the screen is below the started
    // state; it stays true until stop is called.
    val loader: Boolean by viewModel.loading.collectAsStateWithLifecycle()

    AppTheme {
        Scaffold(topBar = { ShippingBodyContent.render() }) { paddingValues: PaddingValues ->
            Box(modifier = Modifier.padding(paddingValues)) {
                val lifecycleOwner = LocalLifecycleOwner.current
                LifecycleAwareWebView(
                    lifecycleOwner,
                    { view -> configureWebView(viewModel, baseBuildConfig, view) }
                ) { view ->
                    loadUrlInView(url, view)
                    Unit
                }
                if (loader) {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator()
                    }
                }
            }

        }
    }
}

private fun createWebViewClient(viewModel: ShippingWebViewModel): WebViewClient {
    return object : WebViewClient() {
        override fun onPageCommitVisible(
            view: WebView?,
            url: String?,
        ) {
            super.onPageCommitVisible(view, url)
            // Runs when the new page's content is about to become visible, and that is when the
            // spinner is removed; later navigations call it again and simply emit false again.
            viewModel.stop()
        }
    }
}

private fun configureWebView(
    viewModel: ShippingWebViewModel,
    baseBuildConfig: EnvironmentConfig,
    webView: WebView
) {
    webView.webViewClient = createWebViewClient(viewModel)
    webView.settings.javaScriptEnabled = true
    // The suffix is appended with no separating space, so the end of the default agent string and
    // the marker run together.
    webView.settings.userAgentString = "${webView.settings.userAgentString}SHOPAPP"
    WebView.setWebContentsDebuggingEnabled(baseBuildConfig.isLoggable)
}

private fun loadUrlInView(
    url: String,
    webView: WebView
) {
    webView.loadUrl(url)
}
