package `in`.thebase.base.cart

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.checkout.CheckoutCartViewModel
import app.notify.ToolbarController
import core.AppNavigator
import `in`.thebase.base.R
import `in`.thebase.base.contents.main.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import prefs.AppPrefs
import prefs.PaySessionStore
import prefs.PrefManager
import standin.ApiStandIn
import standin.Store
import standin.obj
import start.RunningApp
import start.ScreenText
import start.ShadowPlayServices
import start.openedFrom
import java.util.UUID

/**
 * The cart (jobs 63-68) as the app opens it (the toolbar's cart icon, AppNavigator.openSignIn),
 * its carts kept by the API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPlayServices::class], instrumentedPackages = ["com.google.android.gms.common"])
class CheckoutCartActivityTest {

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val store get() = ApiStandIn.store!!

    @Before
    fun device() {
        AppPrefs(PrefManager(app)).uniqueKey = "device-" + UUID.randomUUID()
    }

    /** The stand-in's cart customer of this device (its key as the app holds it). */
    private val customer: Store.Customer by lazy {
        val key = AppPrefs(PrefManager(app)).uniqueKey!!
        store.customers.values.firstOrNull { it.uniqueKey == key }
            ?: Store.Customer(UUID.randomUUID().toString(), key, null).also { store.customers[it.token] = it }
    }

    /** A line in this device's cart at [shopId], as "add to cart" on an item leaves it. */
    private fun inCart(shopId: String, itemId: String, quantity: Int) {
        val cart = customer.carts.firstOrNull { it.shopId == shopId } ?: Store.Cart(UUID.randomUUID().toString(), shopId).also { customer.carts += it }
        cart.lines += obj("id" to UUID.randomUUID().toString(), "shop_id" to shopId, "line_item" to obj("item_id" to itemId), "quantity" to quantity)
    }

    /** The cart screen as AppNavigator.openSignIn starts it. */
    private fun openCart(): Activity = openedFrom { AppNavigator().openSignIn(it) }

    private fun viewModel(a: Activity) = ViewModelProvider(a as CheckoutCartActivity)[CheckoutCartViewModel::class.java]

    private fun quantities() = customer.carts.flatMap { c -> c.lines.map { it.get("quantity").asInt } }

    @Test
    fun changingALineQuantityChangesTheServersCart() {
        inCart("aozora", "1002", 2)
        val cart = openCart()
        // Picking 3 in the line's quantity menu (its pop-up animates without end under Robolectric's clock).
        viewModel(cart).changeQuantity("aozora", customer.carts.single().id, customer.carts.single().lines.single().get("id").asString, 3)
        RunningApp.settle()

        assertEquals(listOf(3), quantities())
        assertTrue(ScreenText.shown().contains("小計 7,200円"))
    }

    @Test
    fun removingALineAfterConfirmingEmptiesTheCart() {
        inCart("aozora", "1002", 1)
        openCart()
        assertTrue(ScreenText.click("削除"))
        RunningApp.settle(300)
        assertTrue(ScreenText.shown().contains(app.getString(R.string.cart_confirm_delete_item)))
        ScreenText.click("削除")
        RunningApp.settle()

        assertTrue(customer.carts.isEmpty())
        assertTrue(ScreenText.shown().contains(app.getString(R.string.cart_empty_text)))
    }

    private fun post(path: String, vararg form: Pair<String, String>): Response =
        OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder().url(ApiStandIn.start() + path)
            .post(FormBody.Builder().apply { form.forEach { (k, v) -> add(k, v) } }.build()).build()).execute()

    @Test
    fun theToolbarBadgeCountsTheCartsItems() {
        val main = RunningApp.launch(MainActivity::class.java)
        inCart("aozora", "1002", 2)
        inCart("komorebi", "2002", 1)
        val pane = main.findViewById<ViewGroup>(R.id.pane_right_buttons).findViewWithTag<View>(ToolbarController.PaneType.CART.paneName)
        pane.performClick()
        RunningApp.next(main)
        RunningApp.settle(300)

        val badge = pane.findViewById<TextView>(R.id.txt_badge)
        assertEquals(View.VISIBLE, badge.visibility)
        assertEquals("3", badge.text.toString())
    }

    private fun webView(v: View): WebView =
        (v as? WebView) ?: (0 until (v as ViewGroup).childCount).firstNotNullOf { i -> runCatching { webView(v.getChildAt(i)) }.getOrNull() }

    companion object {
        @JvmStatic
        @BeforeClass
        fun up() {
            RunningApp.start()
        }

        @JvmStatic
        @AfterClass
        fun down() {
            RunningApp.stop()
        }
    }
}
