package `in`.thebase.base.contents.feature

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import `in`.thebase.base.contents.main.MainActivity
import `in`.thebase.base.models.Feature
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
import prefs.AppPrefs
import prefs.PrefManager
import standin.ApiStandIn
import start.RunningApp
import start.ShadowPlayServices

/**
 * The follow and favourite links inside a web page (a feature page) are taken by the app:
 * the server gets the follow or favourite, and the page is told the outcome.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPlayServices::class], instrumentedPackages = ["com.google.android.gms.common"])
class FeaturePageLinksTest {

    @Test
    fun followAndFavouriteLinksInTheFeaturePageReachTheServer() {
        val pageUrl = "${base}web/features/1"
        // A user who has started the app (the device is registered) opens a feature page.
        AppPrefs(PrefManager(ApplicationProvider.getApplicationContext())).run { setShowWalkThrough(false); isShowUpdateWalkThrough = false }
        val caller = RunningApp.launch(MainActivity::class.java)
        FeatureActivity.startWithFeature(caller, Feature("1", pageUrl, null, null))
        val screen = RunningApp.next(caller)
        val web = generateSequence(listOf(screen.window.decorView)) { views -> views.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }
            .flatten().filterIsInstance<WebView>().first()

        // The page as the WebView gets it; its links are tapped as the WebView hands them on.
        val html = OkHttpClient().newCall(Request.Builder().url(pageUrl).build()).execute().body!!.string()
        val follow = Regex("href=\"(baseec://action_follow[^\"]+)\"").find(html)!!.groupValues[1]
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, request(follow)))
        RunningApp.settle()

        val device = ApiStandIn.store!!.device(AppPrefs(PrefManager(ApplicationProvider.getApplicationContext())).uniqueKey)
        assertEquals(setOf("aozora"), device.follows)
        // The page hears the outcome: code 0 for done.
        val js = shadowOf(web).lastEvaluatedJavascript
        assertTrue(js, js.startsWith("javascript:nativeParams(") && js.contains("\"code\":0") && js.contains("aozora"))

        // A favourite link adds the item for a user who has not logged in: favourites are kept per device.
        val favourite = Regex("href=\"(baseec://action_favorite[^\"]+)\"").find(html)!!.groupValues[1]
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, request(favourite)))
        RunningApp.settle()
        assertEquals(setOf("1001"), device.favs)
        assertTrue(shadowOf(web).lastEvaluatedJavascript.contains("\"item_id\":\"1001\""))
    }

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
