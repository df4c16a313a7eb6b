/*
 * Drives MainActivity's Others tab under Robolectric and checks where each My page settings row
 * leads, against the server that RunningApp starts once for the whole class. Before each test,
 * signIn puts the same pay session id in PaySessionStore and in ApiStandIn's store, so a sign-out
 * or resign at the server shows as that id leaving the store's sessions. openFromMyPage taps a
 * Compose row by its text and returns the activity the row started. tapRow then clicks a classic
 * ListView row in that activity, found by its SettingsData resId. Results are read from the
 * started activity's class, its WebView's last loaded URL, the next started intent's data, or
 * toasts.
 */
package app.mypage

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.ListView
import java.net.HttpURLConnection
import java.net.URL
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import `in`.thebase.base.R
import `in`.thebase.base.contents.main.MainActivity
import `in`.thebase.base.contents.settings.AppAboutActivity
import `in`.thebase.base.contents.settings.PayEditActivity
import `in`.thebase.base.contents.settings.SettingsActivity
import `in`.thebase.base.contents.settings.TermsActivity
import `in`.thebase.base.contents.settings.help_inquiry.HelpInquiryActivity
import `in`.thebase.base.contents.shop.privacy.PrivacyActivity
import `in`.thebase.base.models.SettingsData
import `in`.thebase.base.others.ExternalLinksActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import prefs.PaySessionStore
import standin.ApiStandIn
import start.RunningApp
import start.ShadowPlayServices

/**
 * My page's settings rows, reached from the launcher through the Others tab: the PAY ID
 * account settings with sign-out and resigning on the account page, about the app with its
 * terms, privacy page and licences, help and FAQ, the related-service and official
 * account links and the row that opens a shop of your own (its page from remote config).
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowPlayServices::class], instrumentedPackages = ["com.google.android.gms.common"],
    qualifiers = "w360dp-h3000dp",
)
class MyPageSettingsTest {

    /**
     * base is empty until up runs; tests append relative paths such as "web/info/pay_id" straight
     * onto it.
     */
    companion object {
        private var base = ""
        /**
         * Starts the server once per class, so every test shares it and the same base.
         */
        @JvmStatic @BeforeClass fun up() { base = RunningApp.start() }
        @JvmStatic @AfterClass fun down() { RunningApp.stop() }
    }

    /**
     * An empty compose rule launches no activity itself; it finds the Compose content of whatever
     * activity RunningApp launches.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Runs before each test: both halves are needed, because the sign-out and resign tests assert
     * on the server's sessions and on the app's stored id.
     */
    @Before
    fun signIn() {
        PaySessionStore(ApplicationProvider.getApplicationContext()).setPaySessionId("seed-session")
        // The store is locked on itself here and wherever the tests read sessions, since the
        // server side touches the same set from its own threads.
        ApiStandIn.store!!.let { synchronized(it) { it.sessions += "seed-session" } }
    }

    /**
     * Set by openFromMyPage; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var main: MainActivity

    /** Opens My page and taps its row [text]; returns the screen the row started. */
    private fun openFromMyPage(text: String): Activity {
        main = RunningApp.launch(MainActivity::class.java)
        // Selecting the item through the view itself goes through the same listener a tap would,
        // which swaps in the My page content.
        main.findViewById<BottomNavigationView>(R.id.bottom_nav_bar).selectedItemId = R.id.bottom_nav_others
        RunningApp.settle()
        // The tab's Compose content appears asynchronously; waitUntil polls for the row's text and
        // throws after 10 s if it never shows.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(text).performClick()
        RunningApp.settle(300)
        return RunningApp.next(main)
    }

    /**
     * Depth-first, pre-order search: the view itself is tested before its children, and the first
     * match in child order wins; returns null when no view of that type exists under v.
     */
    private fun <T : View> find(v: View, type: Class<T>): T? = if (type.isInstance(v)) type.cast(v)
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }

    /**
     * The !! fails the test when the activity holds no WebView; lastLoadedUrl is the last URL
     * handed to loadUrl on it.
     */
    private fun loadedUrl(activity: Activity) = shadowOf(find(activity.window.decorView, WebView::class.java)!!).lastLoadedUrl

    private fun tapRow(activity: Activity, resId: Int) {
        // Takes the first ListView under the decor view, so the settings screen is expected to
        // hold a single list.
        val list = find(activity.window.decorView, ListView::class.java)!!
        // first throws NoSuchElementException when no row carries resId, which ends the test
        // there.
        val position = (0 until list.adapter.count).first {
            (list.adapter.getItem(it) as SettingsData).resId == resId
        }
        // getChildAt(position) only equals the adapter row while the list is not scrolled; the
        // 3000dp-tall screen in @Config leaves the list room to lay its rows out from row 0.
        list.performItemClick(list.getChildAt(position), position, list.adapter.getItemId(position))
        RunningApp.settle(300)
    }

    @Test
    fun accountSettingsSignOutEndsTheSessionAtTheServer() {
        val settings = openFromMyPage("PAY IDアカウント設定")
        assertEquals(SettingsActivity::class.java, settings.javaClass)
        val store = ApiStandIn.store!!
        // Checks the precondition, so the assertFalse after the sign-out proves a removal and not
        // a session that was never there.
        assertTrue(synchronized(store) { "seed-session" in store.sessions })

        tapRow(settings, R.string.settings_account_sign_out)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Lets the sign-out request, its answer and the UI update finish before the server and the
        // app are checked.
        RunningApp.settle()

        assertFalse(synchronized(store) { "seed-session" in store.sessions })
        assertEquals("ログアウトしました", ShadowToast.getTextOfLatestToast())
        // The app forgets the session too: My page offers the login again.
        assertEquals(null, PaySessionStore(main).paySessionId)
        // No assertion is needed: waitUntil throws if the login row does not appear within 10 s.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("PAY IDでログイン")).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun resigningOnTheAccountPageEndsTheSessionAndClosesIt() {
        val settings = openFromMyPage("PAY IDアカウント設定")
        tapRow(settings, R.string.settings_account_edit)
        val edit = RunningApp.next(settings)
        assertEquals(PayEditActivity::class.java, edit.javaClass)

        // Robolectric's WebView runs no page: the account page's resign form is sent as it would send
        // it, and its answer's redirect goes to the app's web view.
        val resign = URL(base + "web/dravilia/resign").openConnection() as HttpURLConnection
        // Keeps the redirect answer instead of following it, so its Location header can be read.
        resign.instanceFollowRedirects = false
        // doOutput makes HttpURLConnection send a POST with the body written below.
        resign.doOutput = true
        resign.outputStream.use { it.write("pay_session_id=seed-session".toByteArray()) }
        // Reading a header sends the request; next is the redirect target, or null if the answer
        // carries no Location.
        val next = resign.getHeaderField("Location")
        val web = find(edit.window.decorView, WebView::class.java)!!
        // Hands that target to the edit screen's WebViewClient as the main-frame redirect a real
        // WebView would report.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(next)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })

        // The session is gone from the server store after the resign POST.
        assertFalse(ApiStandIn.store!!.let { synchronized(it) { "seed-session" in it.sessions } })
        assertEquals("退会しました", ShadowToast.getTextOfLatestToast())
        // The toast and isFinishing show the client's handling of the redirect target.
        assertTrue(edit.isFinishing)
    }

    @Test
    fun aboutTheAppOpensTheCompanyPrivacyPageAndTheLicences() {
        val about = openFromMyPage("このアプリについて")
        tapRow(about, R.string.app_about_privacy)
        val privacy = RunningApp.next(about)
        assertEquals(PrivacyActivity::class.java, privacy.javaClass)
        assertEquals("https://company.example/privacy/", loadedUrl(privacy))

        // The about screen is still the one tapped; the licences row starts an activity of the
        // Play Services licences library, so only its class name is compared.
        tapRow(about, R.string.app_about_OSS)
        assertEquals(OssLicensesMenuActivity::class.java.name, shadowOf(about).nextStartedActivity.component!!.className)
    }

    @Test
    fun relatedServicesAndTheOfficialAccountsOpenTheirPages() {
        // The links come from remote config, which an earlier run of the app has fetched.
        FirebaseRemoteConfig.getInstance().run { fetch(0); activate() }
        val links = openFromMyPage("関連サービス")
        assertEquals(ExternalLinksActivity::class.java, links.javaClass)
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("PAY IDについて")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("PAY IDについて").performClick()
        RunningApp.settle(300)
        // The link opens through an intent whose data is the page under base.
        assertEquals(base + "web/info/pay_id", shadowOf(links).nextStartedActivity.dataString)

        // The official account icons stand at the foot of My page.
        compose.onNodeWithContentDescription("x").performScrollTo().performClick()
        assertEquals("https://x.com/example_account", shadowOf(links).nextStartedActivity.dataString)
    }

    @Test
    fun openingAShopLeadsToTheCreatorPageOfRemoteConfig() {
        // Fetches with a minimum interval of 0 and activates, so the creator page link from remote
        // config is in place before My page reads it.
        FirebaseRemoteConfig.getInstance().run { fetch(0); activate() }
        val main = RunningApp.launch(MainActivity::class.java)
        main.findViewById<BottomNavigationView>(R.id.bottom_nav_bar).selectedItemId = R.id.bottom_nav_others
        RunningApp.settle()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("ショップを開く")).fetchSemanticsNodes().isNotEmpty() }
        // performScrollTo brings the row into view first; it may lie below the visible part of the
        // tab.
        compose.onNodeWithText("ショップを開く").performScrollTo().performClick()
        // The safe call turns "nothing started" into a failed equality on null rather than a
        // NullPointerException.
        assertEquals(base + "web/info/open_shop", shadowOf(main).nextStartedActivity?.dataString)
    }

    @Test
    fun aboutTheAppOpensTheTermsFetchedFromTheServer() {
        val about = openFromMyPage("このアプリについて")
        assertEquals(AppAboutActivity::class.java, about.javaClass)
        // The terms row is checked by its label before it is tapped.
        assertTrue("利用規約" in RunningApp.texts(about.window.decorView))

        tapRow(about, R.string.app_about_terms)
        val terms = RunningApp.next(about)
        assertEquals(TermsActivity::class.java, terms.javaClass)
        // Lets the terms fetched from the server arrive before the screen's texts are read.
        RunningApp.settle()
        assertTrue("本アプリの利用規約です。ご利用の前にお読みください。" in RunningApp.texts(terms.window.decorView))
    }

    @Test
    fun helpListsTheFaqFromRemoteConfig() {
        val help = openFromMyPage("ヘルプ・お問い合わせ")
        assertEquals(HelpInquiryActivity::class.java, help.javaClass)
        RunningApp.settle()
        val texts = RunningApp.texts(help.window.decorView)
        // texts.toString() is the failure message, so a failure lists every text the help screen
        // did show.
        assertTrue(texts.toString(), texts.containsAll(listOf("注文について", "配送について")))
    }
}
