/*
 * Hosts the checkout cart web view screen. The companion start function packs a URL, shop id and
 * cart id into an Intent, and onCreate reads them back and injects the lateinit dependencies. It
 * then hands the ids and the activity itself to CheckoutCartWebViewContent, which renders the
 * Compose screen. Injection has to run before setContent, because the content reads the injected
 * fields straight from this activity. onResume reports the screen name to the analytics client
 * each time the activity returns to the foreground.
 */
package `in`.thebase.base.cart

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import `in`.thebase.base.cart.injection.CartComponentProvider
import checkout.CheckoutCartErrorUseCase
import checkout.CheckoutCartUseCase
import checkout.ShareReminder
import app.cart.mapper.WebMessageParser
import app.deeplink.AutoBackupState
import app.deeplink.DeepLinkHandler
import app.domain.CartAmountUseCase
import app.domain.RejectPreferenceUseCase
import analytics.AnalyticsManager
import config.EnvironmentConfig
import app.user.login.LoginRepository
import javax.inject.Inject

class CheckoutCartWebViewActivity : ComponentActivity() {

    @Inject
    lateinit var loginRepository: LoginRepository

    @Inject
    lateinit var paySessionIdHelper: AutoBackupState

    @Inject
    lateinit var legacyNavigationHelper: DeepLinkHandler

    @Inject
    lateinit var webMessageMapper: WebMessageParser

    @Inject
    lateinit var baseBuildConfig: EnvironmentConfig

    @Inject
    lateinit var checkoutCartUseCase: CheckoutCartUseCase

    @Inject
    lateinit var checkoutCartWebUseCase: ShareReminder

    @Inject
    lateinit var checkoutCartErrorUseCase: CheckoutCartErrorUseCase

    @Inject
    lateinit var cartAmountUseCase: CartAmountUseCase

    @Inject
    lateinit var permissionUseCase: RejectPreferenceUseCase

    @Inject
    lateinit var faClient: AnalyticsManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (applicationContext as CartComponentProvider).cartComponent().inject(this)

        // Each extra is read with a nullable getString, so a missing key or missing extras bundle
        // yields null here rather than failing.
        val url = intent.extras?.getString(KEY_URL)
        val shopId = intent.extras?.getString(KEY_SHOP_ID)
        val cartId = intent.extras?.getString(KEY_CART_ID)
        // All three values are required: if any is null the activity throws during creation
        // instead of rendering a half-configured screen. start always supplies all three.
        if (url == null || shopId == null || cartId == null) {
            throw IllegalArgumentException("url=$url or shopId=$shopId or cartId=$cartId is null")
        }

        // Passing this lets the content read the injected fields and call finish on this activity.
        setContent { CheckoutCartWebViewContent(url, shopId, cartId, this).Content() }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back from a share sheet or browser records the
        // screen again.
        faClient.trackScreen(SCREEN_NAME)
    }

    companion object {

        /**
         * These keys are shared by start and onCreate and must stay identical in both places.
         */
        private const val KEY_URL = "key_url"

        private const val KEY_SHOP_ID = "key_shop_id"

        private const val KEY_CART_ID = "key_cart_id"

        private const val SCREEN_NAME = "cart"

        /**
         * Builds an explicit Intent to this activity, so callers never handle the extra keys
         * themselves.
         */
        fun start(context: Context, url: String, shopId: String, cartId: String) {
            val intent = Intent(context, CheckoutCartWebViewActivity::class.java)
                .putExtra(KEY_URL, url)
                .putExtra(KEY_SHOP_ID, shopId)
                .putExtra(KEY_CART_ID, cartId)
            context.startActivity(intent)
        }
    }
}
