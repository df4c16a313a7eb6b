package `in`.thebase.base.contents.shop2

import android.content.ClipboardManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prefs.PaySessionStore
import standin.ApiStandIn
import start.RunningApp
import start.ShadowPlayServices
import start.open

/**
 * A coupon link inside a shop's blog article (opened as the shop's blog tab opens it) stocks
 * the coupon for the logged-in user and copies its code.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPlayServices::class], instrumentedPackages = ["com.google.android.gms.common"])
class ShopBlogArticleActivityTest {

    @Test
    fun aCouponLinkInTheArticleStocksTheCoupon() {
        val ctx = ApplicationProvider.getApplicationContext<android.content.Context>()
        PaySessionStore(ctx).setPaySessionId("seed-session")
        // base is used with no slash added, so it must end with one.
        val url = "${base}shops/komorebi/blog/201"
        val screen = open<ShopBlogArticleActivity> { ShopBlogArticleActivity.start(it, "今月のおすすめブレンド", url) }
        val web = webView(screen.window.decorView)!!

        // The page as the WebView gets it; its coupon link is tapped as the WebView hands it on.
        val html = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body!!.string()
        val coupon = Regex("href=\"(baseec://action_coupon_get[^\"]+)\"").find(html)!!.groupValues[1]
        // A true result means the client handled the link itself instead of letting the WebView
        // load it.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, request(coupon)))
        RunningApp.settle()

        assertTrue("cp2" in ApiStandIn.store!!.stockedCoupons)
        assertEquals("KOMO500", ctx.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
    }

    /**
     * Returns the first WebView in depth-first order, or null if there is none.
     */
    private fun webView(v: View): WebView? = v as? WebView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    /**
     * Builds a minimal main-frame GET request, made with a gesture and carrying no headers, as a
     * tapped link gives it.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    companion object {
        private var base = ""
        @JvmStatic @BeforeClass fun up() { base = RunningApp.start() }
        @JvmStatic @AfterClass fun down() { RunningApp.stop() }
    }
}
