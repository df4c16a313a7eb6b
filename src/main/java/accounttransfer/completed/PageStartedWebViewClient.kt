package accounttransfer.completed

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient

// Passes the first URL of a popup window to the view model, then discards the popup
class PageStartedWebViewClient(
    private val viewModel: AccountTransferRequestViewModel,
) : WebViewClient() {
    override fun onPageStarted(view: WebView?, urlString: String?, favicon: Bitmap?) {
        if (urlString == null) {
            return
        }

        val url = Uri.parse(urlString)
        viewModel.onCreateWindow(url)
        // Destroying the popup after its first URL means later navigations in it never reach the
        // view model.
        view?.destroy()
    }
}
