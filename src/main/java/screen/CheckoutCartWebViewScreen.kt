/*
 * A Compose screen that hosts the checkout WebView and turns CheckoutCartWebViewModel state into
 * UI. Five state flows are collected (bar title, bar visibility, one-shot event, error, rating
 * trigger), and a separate review flow drives the permission request. Each event is handed to an
 * activity callback and then reported back through movedOtherScreenEvent. The WebView is built
 * once in AndroidView's factory, asks the view model about each navigation before its own host
 * check, and registers itself in webViewState so the back handler can walk its history.
 */
package screen

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import app.cart.mapper.WebMessageParser
import app.checkout.CheckoutCartWebViewModel
import app.checkout.CloseIconComposables
import app.checkout.RateDialog
import app.checkout.SharedInstance
import app.checkout.WebMessageBridge
import app.checkout.rememberWebViewState
import app.deeplink.PaySessionIdHelper
import app.domain.CartAmountUseCase
import app.domain.RejectPreferenceUseCase
import app.user.login.LoginRepository
import checkout.CheckoutCartErrorUseCase
import checkout.CheckoutCartUseCase
import checkout.ShareReminder
import config.EnvironmentConfig
import `in`.thebase.base.R
import `in`.thebase.base.model.cart.SnsShareItem

/**
 * The shop's web checkout for one cart: a WebView on the checkout page, whose page messages
 * (WebMessageBridge), address changes and title go to CheckoutCartWebViewModel, and whose
 * events come back here as the activity's callbacks. Links to other hosts open in the browser;
 * the app's own scheme goes to the deep-link handler. An error the page reports is shown in a
 * dialog that closes the screen; after an order, the notification permission is asked for and
 * the rating prompt shown when the reminder is due.
 */
@OptIn(ExperimentalMaterial3Api::class)
@SuppressLint("SetJavaScriptEnabled")
@Composable
internal fun CheckoutCartWebViewScreen(
    url: String,
    shopId: String,
    cartId: String,
    loginRepository: LoginRepository,
    paySessionIdHelper: PaySessionIdHelper,
    webMessageMapper: WebMessageParser,
    baseBuildConfig: EnvironmentConfig,
    checkoutCartUseCase: CheckoutCartUseCase,
    checkoutCartWebUseCase: ShareReminder,
    checkoutCartErrorUseCase: CheckoutCartErrorUseCase,
    cartAmountUseCase: CartAmountUseCase,
    permissionUseCase: RejectPreferenceUseCase,
    finishAndLeaveActivity: () -> Unit,
    finishActivityOnWebViewDialog: () -> Unit,
    moveToDeepLinkListener: (Uri) -> Unit,
    failand1PayAuthorizeQrCodeDeepLinkListener: () -> Unit,
    moveToBrowserListener: (Uri) -> Unit,
    moveToSnsShareListener: (SnsShareItem) -> Unit,
    finishActivityAfterSnsShare: () -> Unit,
) {
    // The factory is used only when no view model exists yet for this owner; later recompositions
    // get the same instance, so new url, shopId or cartId values do not rebuild it.
    val viewModel: CheckoutCartWebViewModel = viewModel(
        factory = CheckoutCartWebViewModel.Factory(
            url = url,
            shopId = shopId,
            cartId = cartId,
            loginRepository = loginRepository,
            paySessionIdHelper = paySessionIdHelper,
            webMessageMapper = webMessageMapper,
            checkoutCartUseCase = checkoutCartUseCase,
            checkoutCartWebUseCase = checkoutCartWebUseCase,
            checkoutCartErrorUseCase = checkoutCartErrorUseCase,
            cartAmountUseCase = cartAmountUseCase,
            permissionUseCase = permissionUseCase,
        )
    )
    // The bar title is read from the view model's url flow, not from a title flow; onPageStarted
    // and onReceivedTitle below both feed the view model.
    val title by viewModel.url.collectAsState()
    val visible by viewModel.visibility.collectAsState()
    val event by viewModel.event.collectAsState()
    val error by viewModel.error.collectAsState()
    val refresh by viewModel.refresh.collectAsState()
    val webViewState = rememberWebViewState()
    val context = LocalContext.current
    // Pages of the checkout's own host and of the shop site stay in the WebView.
    val ownHosts = remember(url) {
        // setOfNotNull drops any URL without a host; if baseUrl has none, only the other two hosts
        // are kept. Keyed on url only, so a change in baseBuildConfig does not rebuild the set.
        setOfNotNull(Uri.parse(url).host, Uri.parse(baseBuildConfig.shopUrl).host, Uri.parse(baseBuildConfig.baseUrl).host)
    }

    // Registered during every composition, as launchers must be; it is launched only from the
    // review collector below, and the result, granted or not, goes to onPermissionResult.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        viewModel.onPermissionResult(granted)
    }

    // Runs again whenever event changes. Reset is the idle value and returns without reaching
    // movedOtherScreenEvent; each other listed event is dispatched and then reported.
    LaunchedEffect(event) {
        when (val e = event) {
            CheckoutCartWebViewModel.Event.Reset -> return@LaunchedEffect
            // Close and Unavailable leave the screen the same way.
            CheckoutCartWebViewModel.Event.Close, CheckoutCartWebViewModel.Event.Unavailable -> finishAndLeaveActivity()
            CheckoutCartWebViewModel.Event.Finish -> failand1PayAuthorizeQrCodeDeepLinkListener()
            is CheckoutCartWebViewModel.Event.OpenUrl -> moveToDeepLinkListener(e.uri)
            is CheckoutCartWebViewModel.Event.ShareSns -> {
                moveToSnsShareListener(e.snsShareItem)
                // Sharing is handed off first and the activity is finished after it, in that
                // order.
                finishActivityAfterSnsShare()
            }
        }
        viewModel.movedOtherScreenEvent()
    }

    // Keyed on the view model, so collection starts once and lasts across recompositions; review
    // states other than Completed are ignored here.
    LaunchedEffect(viewModel) {
        viewModel.reviewEvents.collect { state ->
            if (state != CheckoutCartWebViewModel.ReviewState.Completed) return@collect
            // After an order, the notification permission is asked for where the OS needs it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
            ) {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    // Back walks the WebView's history first; only when there is no page to return to, or the
    // WebView is not yet created, does it close the screen.
    BackHandler {
        val webView = webViewState.webView
        if (webView != null && webView.canGoBack()) webView.goBack() else finishAndLeaveActivity()
    }

    Column(modifier = Modifier.fillMaxSize()) {
        // When the view model hides the bar, it is left out of the column entirely and the WebView
        // takes the whole height.
        if (visible) {
            TopAppBar(
                title = { Text(text = title) },
                navigationIcon = CloseIconComposables.closeIconComposable,
            )
        }
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { ctx ->
                WebView(ctx).apply {
                    // JavaScript must be on for page scripts to reach the WebMessageBridge object
                    // added below.
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    addJavascriptInterface(WebMessageBridge(viewModel), "WebMessageBridge")
                    webViewClient = object : WebViewClient() {
                        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                            val uri = request.url
                            // The view model is asked first; true from it or from the host check
                            // below stops the WebView from loading the URL itself.
                            if (viewModel.shouldOverrideUrlLoading(uri)) return true
                            // A URL with no host falls through and loads in the WebView. A host
                            // outside ownHosts first goes to handleShareUrl and then to the
                            // browser, so a link from the checkout to another site returns true
                            // and never loads here.
                            if (uri.host != null && uri.host !in ownHosts) {
                                viewModel.handleShareUrl(uri)
                                moveToBrowserListener(uri)
                                return true
                            }
                            return false
                        }

                        override fun onPageStarted(view: WebView, pageUrl: String?, favicon: Bitmap?) {
                            viewModel.updateUrl(pageUrl)
                        }
                    }
                    webChromeClient = object : WebChromeClient() {
                        override fun onReceivedTitle(view: WebView, pageTitle: String?) {
                            viewModel.onReceivedTitle(pageTitle)
                        }
                    }
                    val saved = webViewState.bundle
                    // A non-empty saved bundle restores the earlier history instead of loading url
                    // again, as when the WebView is recreated; an empty bundle counts as nothing
                    // saved.
                    if (saved != null && !saved.isEmpty) restoreState(saved) else loadUrl(url)
                    // Stored for the back handler, which treats a null webView as having nothing
                    // to go back to.
                    webViewState.webView = this
                }
            },
        )
    }

    // Copied to a local because error is a delegated property and cannot be smart-cast to Shown.
    val shownError = error
    if (shownError is CheckoutCartWebViewModel.ErrorState.Shown) {
        // onDismissRequest does nothing, so only the button closes the dialog; it clears the error
        // in the view model, then closes the screen. A null message shows as empty text.
        AlertDialog(
            onDismissRequest = {},
            text = { Text(text = shownError.message.orEmpty()) },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.onCloseErrorDialog()
                    finishActivityOnWebViewDialog()
                }) { Text(text = stringResource(R.string.ok)) }
            },
        )
    }

    // Compared by identity, so the rating dialog shows only while refresh holds that very
    // SharedInstance object; each of its three actions reports back to the view model.
    if (refresh === SharedInstance) {
        RateDialog(
            onDismissRequest = { viewModel.onReviewDismissRequest() },
            onClickConfirmButtonListener = { viewModel.onReviewConfirm() },
            onClickDismissButtonListener = { viewModel.onReviewNo() },
        )
    }
}
