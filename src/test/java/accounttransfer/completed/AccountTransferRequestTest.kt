/*
 * Drives AccountTransferRequestViewModel against ApiStandIn, with WebUrls built from the real
 * config classes. setUp points base.baseUrl at ApiStandIn before building WebUrls, and it keeps
 * browserFlow and closeFlow collected in a MainScope until tearDown cancels that scope. One test
 * posts the start and submit forms over OkHttp and hands the submit redirect to
 * shouldOverrideUrlLoading. The other checks which URLs the view model claims.
 */
package accounttransfer.completed

import android.net.Uri
import app.config2.RemoteConfigValues
import app.dravilia.WebUrls
import bnpl.BnplStandIn
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import config.BuildEnvironment
import config.BaseBuildConfig
import `in`.thebase.base.infra.repository.RemoteConfigRepository
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prefs.AppPrefs
import prefs.PrefManager
import standin.ApiStandIn

/**
 * The account-transfer application page; submitting it returns to the app through the
 * bank-submitted link, and the page's close link leaves the screen.
 */
@RunWith(RobolectricTestRunner::class)
class AccountTransferRequestTest {

    private val scope = MainScope()
    private lateinit var viewModel: AccountTransferRequestViewModel

    @Before
    fun setUp() {
        // Set before WebUrls is built, so anything it reads from base.baseUrl names ApiStandIn's
        // address.
        System.setProperty("base.baseUrl", ApiStandIn.start())
        val context = BnplStandIn.context
        val remoteConfig = RemoteConfigValues(FirebaseRemoteConfig.getInstance(), context)
        val webUrls = WebUrls(
            BaseBuildConfig(), AppPrefs(PrefManager(context)), BuildEnvironment(false),
            remoteConfig, RemoteConfigRepository(remoteConfig, Gson()),
        )
        viewModel = AccountTransferRequestViewModel(webUrls)
        // Both flows keep a collector from here until tearDown cancels scope.
        scope.launch { viewModel.browserFlow.collect {} }
        scope.launch { viewModel.closeFlow.collect {} }
    }

    @After
    fun tearDown() {
        // The collectors are cancelled before ApiStandIn stops.
        scope.cancel()
        ApiStandIn.stop()
    }

    @Test
    fun submittingTheApplicationMovesToTheCompletion() {
        // Dropping the trailing slash leaves one slash between the host and the path in
        // "$base/v2/...".
        val base = ApiStandIn.start().trimEnd('/')
        // What the web view posts first, then the page's form.
        val client = OkHttpClient.Builder().followRedirects(false).build()
        val start = client.newCall(Request.Builder().url("$base/v2/bnpl/account_transfer_request_start")
            .post(FormBody.Builder().add("pay_session_id", "seed-session").build()).build()).execute()
        assertTrue(start.body!!.string().contains("account_transfer_request_submit"))
        val submit = client.newCall(Request.Builder().url("$base/v2/bnpl/account_transfer_request_submit")
            .post(FormBody.Builder().add("pay_session_id", "seed-session").add("bank_name", "青空銀行").build()).build()).execute()
        // The client does not follow redirects, so the submit response is the redirect itself. Its
        // Location is the link the web view would be sent to next.
        val location = Uri.parse(submit.header("Location"))

        // Returning true claims the link. browserFlow must then turn true, and the store must
        // record the request status as applying.
        assertTrue(viewModel.shouldOverrideUrlLoading(location))
        BnplStandIn.awaitMain { viewModel.browserFlow.value }
        assertEquals("applying", ApiStandIn.store!!.bnpl.get("account_transfer_request_status").asString)
        // Clearing the move resets browserFlow, and the last wait expects it to read false.
        viewModel.clearMoveToCompletion()
        BnplStandIn.awaitMain { !viewModel.browserFlow.value }
    }

    @Test
    fun onlyTheBaseHostsCloseLinkClosesTheScreen() {
        val base = ApiStandIn.start().trimEnd('/')
        // A close path on another host and a page on the base host are both left to the web view.
        // Only the base host's /close returns true and sets closeFlow.
        assertFalse(viewModel.shouldOverrideUrlLoading(Uri.parse("https://other.example/close")))
        assertFalse(viewModel.shouldOverrideUrlLoading(Uri.parse("$base/v2/bnpl/account_transfer_request_submit")))
        assertTrue(viewModel.shouldOverrideUrlLoading(Uri.parse("$base/close")))
        BnplStandIn.awaitMain { viewModel.closeFlow.value }
    }
}
