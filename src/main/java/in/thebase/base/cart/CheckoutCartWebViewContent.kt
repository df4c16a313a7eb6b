/*
 * Connects the Compose checkout screen to its host activity. Content forwards the activity's
 * injected dependencies into CheckoutCartWebViewScreen, along with callbacks the screen invokes to
 * finish, follow deep links, open browser links, launch the store or share an item. Every callback
 * works on the activity given to the constructor. Several callbacks end by calling finish, while
 * others leave the cart screen open.
 */
package `in`.thebase.base.cart

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.Composable
import screen.CheckoutCartWebViewScreen
import app.deeplink.AppLog
import app.deeplink.BrowserLinks
import app.deeplink.StoreLauncher
import `in`.thebase.base.model.cart.SnsShareItem

class CheckoutCartWebViewContent(
    private val url: String,
    private val shopId: String,
    private val cartId: String,
    private val activity: CheckoutCartWebViewActivity,
) {

    @Composable
    fun Content() {
        CheckoutCartWebViewScreen(
            url = url,
            shopId = shopId,
            cartId = cartId,
            loginRepository = activity.loginRepository,
            paySessionIdHelper = activity.paySessionIdHelper,
            webMessageMapper = activity.webMessageMapper,
            baseBuildConfig = activity.baseBuildConfig,
            checkoutCartUseCase = activity.checkoutCartUseCase,
            checkoutCartWebUseCase = activity.checkoutCartWebUseCase,
            checkoutCartErrorUseCase = activity.checkoutCartErrorUseCase,
            cartAmountUseCase = activity.cartAmountUseCase,
            permissionUseCase = activity.permissionUseCase,
            finishAndLeaveActivity = { finishActivity(activity) },
            finishActivityOnWebViewDialog = { finishActivityOnDismiss(activity) },
            moveToDeepLinkListener = { deepLinkUri -> openDeepLink(activity, deepLinkUri) },
            failand1PayAuthorizeQrCodeDeepLinkListener = { launchExternal(activity) },
            moveToBrowserListener = { uri -> handleUri(activity, uri) },
            moveToSnsShareListener = { item -> shareItem(activity, item) },
            finishActivityAfterSnsShare = { finishActivityAfterShare(activity) },
        )
    }

    /**
     * The three finish callbacks behave identically, and separate names keep each screen event
     * wired to its own function.
     */
    private fun finishActivity(activity: CheckoutCartWebViewActivity) {
        activity.finish()
    }

    private fun finishActivityOnDismiss(activity: CheckoutCartWebViewActivity) {
        activity.finish()
    }

    /**
     * The URI goes to the navigation helper first. finish then runs whatever handleUri returns, so
     * the cart closes even if the link was not handled.
     */
    private fun openDeepLink(activity: CheckoutCartWebViewActivity, uri: Uri) {
        AppLog.logVerbose("moveToDeepLinkListener: $uri")
        activity.legacyNavigationHelper.handleUri(activity, uri)
        activity.finish()
    }

    private fun launchExternal(activity: CheckoutCartWebViewActivity) {
        // Launches the store through the static helper with the activity as context; the cart
        // stays open.
        StoreLauncher.launchPlayStoreStatic(activity)
    }

    /**
     * A false result from the navigation helper falls back to opening the URI in a browser, and
     * the cart screen stays open either way.
     */
    private fun handleUri(activity: CheckoutCartWebViewActivity, uri: Uri) {
        if (!activity.legacyNavigationHelper.handleUri(activity, uri)) {
            BrowserLinks.openWebPage(activity, uri)
        }
    }

    private fun shareItem(activity: CheckoutCartWebViewActivity, item: SnsShareItem) {
        // isNullOrEmpty treats null and "" alike. For example, twitterId = null selects
        // share_text_other_application, formatted with only itemName and itemId.
        val shareText = if (!item.twitterId.isNullOrEmpty()) {
            activity.getString(R.string.share_text_with_twitter_id_other_application, item.itemName, item.itemId, item.twitterId)
        } else {
            activity.getString(R.string.share_text_other_application, item.itemName, item.itemId)
        }

        // A plain-text ACTION_SEND without a chooser, so the system decides how to pick the
        // receiving app.
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, shareText)
        }

        // When no app can receive the share, ActivityNotFoundException is caught and a long toast
        // is shown instead of crashing. The activity is not finished.
        try {
            activity.startActivity(sendIntent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, activity.getString(R.string.cant_share_message), Toast.LENGTH_LONG).show()
        }
    }

    private fun finishActivityAfterShare(activity: CheckoutCartWebViewActivity) {
        activity.finish()
    }
}
