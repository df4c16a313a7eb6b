/*
 * Composes the web screen: AppTheme wraps a Scaffold whose top bar is
 * BnplBannerContent.footerContent and whose body is WebViewContent. createChromeClient supplies
 * the popup handler. Each new window gets a child WebView with PopupWebViewClient, which passes
 * the first URI the window tries to load to the listener.
 */
package app.item

import android.net.Uri
import android.os.Message
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import app.ui.theme.AppTheme
import config.EnvironmentConfig

@Composable
fun showWebView(
    url: String,
    baseBuildConfig: EnvironmentConfig,
    onClickTargetBlankLinkListener: (uri: Uri) -> Unit
) {
    AppTheme {
        Scaffold(
            topBar = BnplBannerContent.footerContent
        ) { paddingValues ->
            WebViewContent(
                url,
                baseBuildConfig,
                onClickTargetBlankLinkListener
            )
                .Content(paddingValues)
        }
    }
}

fun createChromeClient(
    onClickTargetBlankLinkListener: (uri: Uri) -> Unit
): WebChromeClient =
    createPopupChromeClient(onClickTargetBlankLinkListener)

private fun createPopupChromeClient(
    onClickTargetBlankLinkListener: (uri: Uri) -> Unit
): WebChromeClient =
    object : WebChromeClient() {
        override fun onCreateWindow(
            view: WebView?,
            isDialog: Boolean,
            isUserGesture: Boolean,
            resultMsg: Message?
        ): Boolean {
            // With no parent view, there is no context to build the child, so window creation is
            // declined.
            if (view == null) return false

            // 新しいウィンドウ用の子ビュー。リンク先の URI はリスナーへ渡す。
            val childView: WebView =
                WebView(view.context)
                    .apply {
                        webViewClient =
                            PopupWebViewClient(
                                onClickTargetBlankLinkListener
                            )
                    }

            // The transport carried in resultMsg is how WebView receives the new window, and
            // sendToTarget hands childView back to the parent.
            val transport = resultMsg?.obj as WebView.WebViewTransport
            transport.webView = childView
            resultMsg.sendToTarget()

            // true reports that a window was created.
            return true
        }
    }
