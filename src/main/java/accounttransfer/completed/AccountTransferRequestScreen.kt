/*
 * Shows a WebView that opens a page by POSTing form data, under a top bar with a title and a close
 * button. The WebView's clients pass page titles, link clicks and popup windows to
 * AccountTransferRequestViewModel. The screen reacts to three of the view model's flows: a URI to
 * open in a custom tab, a close flag that calls onBack, and a flag that calls the completion
 * callback. After acting on each flow, the screen calls the matching clear method on the view
 * model. The initial URL and each URI from the view model are also sent as an analytics event.
 */
package accounttransfer.completed

import app.analytics.event.AccountTransferRequestWebViewEvent
import android.app.Activity
import android.net.Uri
import android.os.Message
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dravilia.WebUrls
import app.deeplink.BrowserLinks
import app.favoritefolder.BackButton
import app.favoritefolder.LoginScaffold
import app.favoritefolder.TitleText
import config.EnvironmentConfig
import `in`.thebase.base.bnpl.R
import app.ui.theme.AppTheme
import webview.LifecycleAwareWebView

@Composable
fun AccountTransferRequestScreen(
    url: String,
    postData: String,
    baseApiWebUrls: WebUrls,
    baseBuildConfig: EnvironmentConfig,
    onBack: () -> Unit,
    onMoveToAccountTransferRequestCompletionListener: () -> Unit,
    viewModel: AccountTransferRequestViewModel = viewModel(
        factory = AccountTransferRequestViewModel.Factory(
            baseApiWebUrls = baseApiWebUrls,
        )
    ),
) {
    // The cast throws if the composition's context is not an Activity; the Activity is needed to
    // open a custom tab.
    val activity = LocalContext.current as Activity
    val isVisible = remember { mutableStateOf(true) }
    // Swallows the system back press while the screen is shown
    BackHandler(
        enabled = isVisible.value,
        onBack = { }
    )
    val isLaunchWebView = remember { mutableStateOf(true) }
    // Sends the initial URL event only once
    LaunchedEffect(isLaunchWebView) {
        if (isLaunchWebView.value) {
            launchUrl(url)
            isLaunchWebView.value = false
        }
    }
    val title by viewModel.titleFlow.collectAsStateWithLifecycle()
    val uri: Uri? by viewModel.uriFlow.collectAsStateWithLifecycle()

    // A non-null URI is logged, opened outside the WebView in a custom tab, and then cleared so
    // the same value is not acted on again.
    uri?.let { uri ->
        launchUrl(uri.toString())
        BrowserLinks.launchCustomTab(activity, uri)
        viewModel.clearShowInAppBrowser()
    }

    val close by viewModel.closeFlow.collectAsStateWithLifecycle()
    // The close and completion flags are handled the same way: call the callback, then clear the
    // flag.
    if (close) {
        onBack()
        viewModel.clearClose()
    }

    val browser by viewModel.browserFlow.collectAsStateWithLifecycle()
    if (browser) {
        onMoveToAccountTransferRequestCompletionListener()
        viewModel.clearMoveToCompletion()
    }

    AppTheme {
        Scaffold(
            topBar = {
                LoginScaffold(
                    title = { TitleText(title = title) },
                    modifier = Modifier
                        .shadow(4.dp)
                        .padding(bottom = 0.5.dp),
                    navigationIcon = { BackButton(
                        onBackPressed = { onBack() },
                        iconRes = R.drawable.ic_icon_close
                    ) }
                )
            },
            content = { paddingValues ->
                Box(
                    modifier = Modifier.padding(paddingValues),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Receives a setup lambda that installs the clients and a trailing lambda that
                    // loads the page.
                    LifecycleAwareWebView(
                        LocalLifecycleOwner.current,
                        { webView ->
                            configureWebView(viewModel, baseBuildConfig, webView)
                        },
                    ) { webView ->
                        loadPostData(url, postData, webView)
                    }
                }
            }
        )
    }
}

private fun configureWebView(
    viewModel: AccountTransferRequestViewModel,
    baseBuildConfig: EnvironmentConfig,
    webView: WebView
) {
    webView.webViewClient = createWebViewClient(viewModel)
    webView.webChromeClient = createChromeClient(viewModel)
    webView.settings.javaScriptEnabled = true
    // With multiple windows enabled, a page's requests to open a new window reach onCreateWindow
    // in the chrome client instead of loading in this WebView.
    webView.settings.setSupportMultipleWindows(true)
    // This setting is static and applies to every WebView in the process.
    WebView.setWebContentsDebuggingEnabled(baseBuildConfig.isLoggable)
}

private fun loadPostData(
    url: String,
    postData: String,
    webView: WebView
) {
    // Sends postData as the body of a POST to url, encoded by toByteArray as UTF-8.
    webView.postUrl(url, postData.toByteArray())
}

private fun createChromeClient(
    viewModel: AccountTransferRequestViewModel,
): WebChromeClient {
    val client = object : WebChromeClient() {
        // Gives WebView a new, unattached WebView for the popup. Its PageStartedWebViewClient
        // reports the popup's first URL to the view model and then destroys it. Returning true
        // tells WebView that a window was supplied; returning false refuses the popup.
        override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
            return if (view != null) {
                val newPageWebView = WebView(view.context)
                newPageWebView.webViewClient = PageStartedWebViewClient(
                    viewModel = viewModel,
                )
                // The transport carried in resultMsg is how WebView receives the new window, and
                // sendToTarget completes the handoff.
                val transport = resultMsg?.obj as WebView.WebViewTransport
                transport.webView = newPageWebView
                resultMsg.sendToTarget()
                true
            } else {
                false
            }
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            viewModel.onReceivedTitle(title)
        }
    }
    return client
}

private fun createWebViewClient(viewModel: AccountTransferRequestViewModel) = object : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // The view model decides for each URL whether WebView should skip loading it. A null
        // request or URL gives false, so WebView loads it normally.
        return request?.url?.let { viewModel.shouldOverrideUrlLoading(it) } ?: false
    }
}

/**
 * Builds and sends one analytics event that carries the URL.
 */
private fun launchUrl(url: String) {
    AccountTransferRequestWebViewEvent()
        .setWebViewUrl(url)
        .build()
        .send()
}
