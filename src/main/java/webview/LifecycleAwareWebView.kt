package webview

import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A WebView that pauses and resumes with the given lifecycle and is destroyed when it leaves the
 * composition. onCreated runs once on the new view; onUpdate runs on it whenever the lambda changes.
 */
@Composable
fun LifecycleAwareWebView(
    lifecycleOwner: LifecycleOwner,
    onCreated: (WebView) -> Unit,
    onUpdate: (WebView) -> Unit,
) {
    val context = LocalContext.current
    val webView = remember { WebView(context).also(onCreated) }
    DisposableEffect(webView) {
        onDispose { webView.destroy() }
    }
    DisposableEffect(lifecycleOwner, webView) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> webView.onResume()
                Lifecycle.Event.ON_PAUSE -> webView.onPause()
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
    AndroidView(factory = { webView }, update = onUpdate)
}
