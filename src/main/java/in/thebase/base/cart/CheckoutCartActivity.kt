/*
 * Hosts the checkout cart screen. On creation, the activity fills its injected fields from a
 * component reached through the application context. It then passes those fields and navigation
 * callbacks to the composable. The callbacks send cart web, shop, item stock and settings requests
 * to the navigator, with this activity as context. Each resume logs a screen view.
 */
package `in`.thebase.base.cart

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent

import app.checkout.CheckoutCartScreen
import app.checkout.InputValidator

import app.domain.CartAmountUseCase
import app.domain.ErrorCodeMapperUseCase
import app.domain.HistoryItemsUseCase

import app.navigation3.AppNavigator

import analytics.AnalyticsManager

import checkout.CheckoutCartUseCase

import `in`.thebase.base.cart.injection.CartComponentProvider

import `in`.thebase.base.api.ApiErrorHandler

import javax.inject.Inject

class CheckoutCartActivity : ComponentActivity() {
    @Inject
    lateinit var checkoutCartUseCase: CheckoutCartUseCase

    @Inject
    lateinit var cartAmountUseCase: CartAmountUseCase

    @Inject
    lateinit var ageVerificationUseCase: InputValidator

    @Inject
    lateinit var errorCodeMapperUseCase: ErrorCodeMapperUseCase

    @Inject
    lateinit var itemHistoryUseCase: HistoryItemsUseCase

    @Inject
    lateinit var apiErrorHandler: ApiErrorHandler

    @Inject
    lateinit var navigation: AppNavigator

    @Inject
    lateinit var faClient: AnalyticsManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as CartComponentProvider).cartComponent()
            .inject(this)
        // Injection must come before this call, because the composable reads the lateinit fields
        // and an unset one would throw. The cast above throws ClassCastException if the
        // application does not implement CartComponentProvider.
        setContent {
            CheckoutCartScreen(
                checkoutCartUseCase = checkoutCartUseCase,
                cartAmountUseCase = cartAmountUseCase,
                ageVerificationUseCase = ageVerificationUseCase,
                errorCodeMapperUseCase = errorCodeMapperUseCase,
                itemHistoryUseCase = itemHistoryUseCase,
                apiErrorHandler = apiErrorHandler,
                onOpenCartWeb = { url, shopId, cartId ->
                    navigation.openCartWeb(this, url, shopId, cartId)
                },
                onOpenShop = { shopId ->
                    navigation.openShop(
                        context = this,
                        shopId = shopId,
                    )
                },
                onOpenItemStock = { itemId ->
                    navigation.openItemStock(
                        context = this,
                        itemId = itemId,
                    )
                },
                onOpenSettings = {
                    navigation.openSettings(
                        context = this,
                    )
                },
            )
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every return to the foreground, so a view is logged once per resume, not once
        // per creation.
        faClient.trackScreen(screenName = "cart")
    }

    companion object {
        fun start(context: Context) {
            Intent(context, CheckoutCartActivity::class.java).apply {
                // If an instance of this activity already exists in the task, it is brought to the
                // front instead of a new one being created.
                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                context.startActivity(this)
            }
        }
    }
}
