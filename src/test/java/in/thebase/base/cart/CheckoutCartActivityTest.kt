/*
 * Runs the cart screens inside the app that RunningApp starts once for the class, with carts kept
 * in the ApiStandIn store. Before each test, item 1002 gets 8 in stock and the device gets a new
 * random key. customer then finds or creates the store customer with that key, and inCart writes
 * lines into its carts directly, as adding from an item would. Tests open the cart from the
 * toolbar or AppNavigator and act through the screen, the view model or the checkout WebView's
 * JavaScript bridge. Each then calls RunningApp.settle and checks both the store and the shown
 * text.
 */
package `in`.thebase.base.cart

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.ViewRootImpl
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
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
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowViewRootImpl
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
import start.open
import java.util.UUID

/**
 * The cart as the app opens it (the toolbar's cart icon, AppNavigator.openSignIn),
 * its carts kept by the API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPlayServices::class], instrumentedPackages = ["com.google.android.gms.common"])
class CheckoutCartActivityTest {

    /**
     * A getter, so each use asks ApplicationProvider for the application.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val store get() = ApiStandIn.store!!

    @Before
    fun device() {
        store.item("1002")!!.addProperty("stock", 8)
        // A new key per test, so the lazily found customer is a fresh one with no carts.
        AppPrefs(PrefManager(app)).uniqueKey = "device-" + UUID.randomUUID()
    }

    /** The stand-in's cart customer of this device (its key as the app holds it). */
    private val customer: Store.Customer by lazy {
        // customer is lazy and the test class is made anew per test, so this runs once per test,
        // after device() has set the key.
        val key = AppPrefs(PrefManager(app)).uniqueKey!!
        // An existing customer with this key wins; otherwise one is made with a random token and
        // registered under it.
        store.customers.values.firstOrNull { it.uniqueKey == key }
            ?: Store.Customer(UUID.randomUUID().toString(), key, null).also { store.customers[it.token] = it }
    }

    /** A line in this device's cart at [shopId], as "add to cart" on an item leaves it. */
    private fun inCart(shopId: String, itemId: String, quantity: Int) {
        // Reuses this customer's cart for the shop, or adds a new one with a random id.
        val cart = customer.carts.firstOrNull { it.shopId == shopId } ?: Store.Cart(UUID.randomUUID().toString(), shopId).also { customer.carts += it }
        // Each call adds a new line, even for an item already in the cart.
        cart.lines += obj("id" to UUID.randomUUID().toString(), "shop_id" to shopId, "line_item" to obj("item_id" to itemId), "quantity" to quantity)
    }

    /** The cart screen as AppNavigator.openSignIn starts it. */
    private fun openCart(): Activity = open<Activity> { AppNavigator().openSignIn(it) }

    /**
     * Throws ClassCastException if the activity is not a CheckoutCartActivity.
     */
    private fun viewModel(a: Activity) = ViewModelProvider(a as CheckoutCartActivity)[CheckoutCartViewModel::class.java]

    /**
     * The server-side quantity of every line across all carts, in cart order.
     */
    private fun quantities() = customer.carts.flatMap { c -> c.lines.map { it.get("quantity").asInt } }

    @Test
    fun toolbarCartIconShowsTheCartsPerShop() {
        val main = RunningApp.launch(MainActivity::class.java)
        // Lines are added after MainActivity is up but before the icon is tapped, so they are in
        // place when the cart screen opens.
        inCart("aozora", "1002", 2)
        inCart("komorebi", "2002", 1)
        main.findViewById<ViewGroup>(R.id.pane_right_buttons).findViewWithTag<View>(ToolbarController.PaneType.CART.paneName).performClick()
        val cart = RunningApp.next(main)

        assertTrue(cart is CheckoutCartActivity)
        val shown = ScreenText.shown()
        // Each shop's subtotal: 2 × 2,400 = 4,800 and 1 × 2,000 = 2,000.
        assertTrue(shown.toString(), shown.containsAll(listOf("青空雑貨店", "木のプレート", "2,400円", "小計 4,800円", "こもれび珈琲", "珈琲クッキー缶", "小計 2,000円")))
        // The quantity menu offers what can still be bought: 8 plates in stock.
        val loaded = viewModel(cart).checkoutEvent.value as CheckoutCartViewModel.CheckoutEvent.CartLoadedEvent
        assertEquals(8L, loaded.viewData.carts.first().cartItems.single().maxNumber)
    }

    @Test
    fun changingALineQuantityChangesTheServersCart() {
        inCart("aozora", "1002", 2)
        val cart = openCart()
        // Picking 3 in the line's quantity menu (its pop-up animates without end under Robolectric's clock).
        viewModel(cart).changeQuantity("aozora", customer.carts.single().id, customer.carts.single().lines.single().get("id").asString, 3)
        RunningApp.settle()

        // The server's line now holds 3, and the subtotal shown is 3 × 2,400 = 7,200.
        assertEquals(listOf(3), quantities())
        assertTrue(ScreenText.shown().contains("小計 7,200円"))
    }

    @Test
    fun removingALineAfterConfirmingEmptiesTheCart() {
        inCart("aozora", "1002", 1)
        openCart()
        // The first tap on the line's delete label opens a confirmation; the second tap, on the
        // same label in that dialog, removes the line.
        assertTrue(ScreenText.click("削除"))
        RunningApp.settle(300)
        assertTrue(ScreenText.shown().contains(app.getString(R.string.cart_confirm_delete_item)))
        ScreenText.click("削除")
        RunningApp.settle()

        // Removing the only line removes the cart itself from the customer.
        assertTrue(customer.carts.isEmpty())
        assertTrue(ScreenText.shown().contains(app.getString(R.string.cart_empty_text)))
    }

    @Test
    fun checkoutInTheWebViewSignsInAndPlacesAnUnpaidOrder() {
        inCart("aozora", "1002", 1)
        val cart = openCart()
        assertTrue(ScreenText.click(app.getString(R.string.button_buy_now)))
        RunningApp.settle(300)
        val web = RunningApp.next(cart)
        assertTrue(web is CheckoutCartWebViewActivity)
        val view = webView(web.window.decorView)
        // Robolectric's WebView records the URL it was told to load without loading it.
        val page = shadowOf(view).lastLoadedUrl
        val cartId = customer.carts.single().id
        // Here start serves for the server's base URL.
        assertTrue(page, page.startsWith(ApiStandIn.start() + "shops/aozora/checkout/bag?action=handle-appli-cart&cart_id=$cartId"))
        assertTrue(page, page.contains("customer_token=${customer.token}"))

        // The page (which Robolectric's WebView doesn't run) signs in with PAY ID and hands the app
        // an inherit code through its bridge; the app signs in with it.
        val signedIn = post("shops/aozora/checkout/login", "cart_id" to cartId, "customer_token" to customer.token,
            "mail_address" to "buyer@example.com", "password" to "password").body!!.string()
        // Pulls the inherit code out of the key field of the login answer's JSON.
        val code = Regex("\"key\":\"([^\"]+)\"").find(signedIn)!!.groupValues[1]
        val bridge = shadowOf(view).getJavascriptInterface("WebMessageBridge")
        // The bridge's postMessage is called by reflection with the JSON message the page would
        // send.
        bridge.javaClass.getMethod("postMessage", String::class.java).invoke(bridge, "{\"type\":\"app_user_inherit_code\",\"data\":{\"key\":\"$code\"}}")
        RunningApp.settle()
        // The app's stored pay session id must be one the server knows.
        assertTrue(PaySessionStore(app).paySessionId in store.sessions)

        // Ordering: the payment stand-in leaves the order unpaid, and the cart is gone.
        val done = post("shops/aozora/checkout/order", "cart_id" to cartId, "customer_token" to customer.token, "payment" to "creditcard")
        assertTrue(done.header("Location")!!.startsWith("/shops/aozora/orders/"))
        assertEquals(false, store.orders.first().get("is_paid").asBoolean)
        assertTrue(customer.carts.isEmpty())
    }

    @Test
    fun aSecondOrdersPageAsksForARatingAndTheItemCanBeShared() {
        // One earlier purchase, so this order is the second; the rating prompt is expected on it.
        AppPrefs(PrefManager(app)).buyCount = 1
        inCart("aozora", "1002", 1)
        val cart = openCart()
        ScreenText.click(app.getString(R.string.button_buy_now))
        RunningApp.settle(300)
        val web = RunningApp.next(cart)
        val view = webView(web.window.decorView)
        val cartId = customer.carts.single().id
        post("shops/aozora/checkout/login", "cart_id" to cartId, "customer_token" to customer.token,
            "mail_address" to "buyer@example.com", "password" to "password")
        val done = post("shops/aozora/checkout/order", "cart_id" to cartId, "customer_token" to customer.token, "payment" to "creditcard")

        // The WebView follows the redirect to the order page and tells its client. The app knows the page by
        // host and path, as a server on the standard port gives it, so the stand-in's port is left out.
        shadowOf(view).webViewClient.onPageStarted(view, "http://127.0.0.1" + done.header("Location"), null)
        RunningApp.settle()
        // Reaching the order page counts the purchase and shows the rating prompt.
        assertEquals(2, AppPrefs(PrefManager(app)).buyCount)
        assertTrue(ScreenText.shown().contains(app.getString(R.string.rate_title)))

        // The order page's share button hands the app the line to share.
        val bridge = shadowOf(view).getJavascriptInterface("WebMessageBridge")
        bridge.javaClass.getMethod("postMessage", String::class.java).invoke(bridge, "{\"type\":\"sns_share_item\",\"data\":{\"share_item\":" +
            "{\"id\":\"l1\",\"quantity\":1,\"line_item\":{\"item_id\":1002,\"version\":{\"price\":2400,\"title\":\"木のプレート\",\"tax_setting_id\":1}}}}}")
        RunningApp.settle()
        // Exactly one ACTION_SEND intent must have been started from the WebView screen, and that
        // screen closes after sharing.
        val share = RunningApp.started(web).single { it.action == Intent.ACTION_SEND }
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("木のプレート"))
        assertTrue(web.isFinishing)
    }

    /**
     * A form-encoded POST to the server's base URL plus path, with redirects turned off.
     */
    private fun post(path: String, vararg form: Pair<String, String>): Response =
        OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder().url(ApiStandIn.start() + path)
            .post(FormBody.Builder().apply { form.forEach { (k, v) -> add(k, v) } }.build()).build()).execute()

    @Test
    fun aServerErrorShowsTheMappedMessage() {
        inCart("aozora", "1002", 2)
        val cart = openCart()
        // Stock sold out after the cart was shown: the server refuses the new quantity.
        store.item("1002")!!.addProperty("stock", 1)
        // The stock goes back to 8 in finally, even when the change or settle throws.
        try {
            viewModel(cart).changeQuantity("aozora", customer.carts.single().id, customer.carts.single().lines.single().get("id").asString, 3)
            RunningApp.settle()
        } finally {
            store.item("1002")!!.addProperty("stock", 8)
        }

        assertTrue(ScreenText.shown().toString(), ScreenText.shown().contains("在庫が不足しています。数量を変更してください。"))
        // The refused change leaves the server's quantity at 2.
        assertEquals(listOf(2), quantities())
    }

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
        assertTrue(badge.isShown)
        // The badge counts items, not lines: 2 + 1 = 3.
        assertEquals("3", badge.text.toString())
    }

    @Test
    fun theAgeFieldTakesTheFocusWhenTheAgeDialogsWindowGetsIt() {
        // Turns on age verification for the shop; finally turns it off again for the tests after
        // this one.
        store.shopOf("aozora")!!.addProperty("age_verification", true)
        try {
            inCart("aozora", "1002", 1)
            openCart()
            // Tapped with a finger, as on a phone: the screen is in touch mode, so no view takes focus by itself.
            InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
            assertTrue(ScreenText.click(app.getString(R.string.button_buy_now)))
            RunningApp.settle(300)
            // The age dialog is the latest dialog; focus reaches its window only through
            // ShadowViewRootImpl, which this call drives.
            val dialog = ShadowDialog.getLatestDialog().window!!.decorView
            Shadow.extract<ShadowViewRootImpl>(dialog.parent as ViewRootImpl).callWindowFocusChanged(true)
            RunningApp.settle(300)

            // A node counts as focused if it or any descendant carries Focused = true; root finds
            // the first Compose root in the dialog's view tree, depth first.
            fun focused(n: SemanticsNode): Boolean = n.config.getOrNull(SemanticsProperties.Focused) == true || n.children.any(::focused)
            fun root(v: View): RootForTest? = v as? RootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
            assertTrue(focused(root(dialog)!!.semanticsOwner.unmergedRootSemanticsNode))
        } finally {
            store.shopOf("aozora")!!.addProperty("age_verification", false)
        }
    }

    /**
     * A depth-first search for a WebView: leaf views that are not ViewGroups fail the cast,
     * runCatching turns that into null, and firstNotNullOf throws if no child holds one.
     */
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
