/*
 * Fetches remote config from ApiStandIn and reads it back through RemoteConfigRepository and
 * WebUrls, which share one FirebaseRemoteConfig instance. The first test runs the fetch through
 * FlagRepository and idles the main looper so the fetch completes. The second checks that host
 * matching does not go by prefix. Each test sets base.baseUrl itself, and tearDown clears it.
 */
package app.config2

import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.dravilia.WebUrls
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import config.BaseBuildConfig
import config.BuildEnvironment
import `in`.thebase.base.infra.repository.FlagRepository
import `in`.thebase.base.infra.repository.RemoteConfigRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.AppPrefs
import prefs.PrefManager
import standin.ApiStandIn

/**
 * Remote config fetch and flags: the values the stand-in serves are fetched, activated
 * and read through the app's remote-config repository, and the app's URLs follow them.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigFetcherTest {

    @After
    fun tearDown() {
        // Cleared so that no later test inherits this test's server address.
        System.clearProperty("base.baseUrl")
        ApiStandIn.stop()
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    @Test
    fun fetchedValuesReachTheRepositoryAndTheAllowedHosts() {
        // removeSuffix drops one trailing slash, so "$base/web/..." has a single slash.
        val base = ApiStandIn.start().removeSuffix("/")
        System.setProperty("base.baseUrl", base)
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val fetcher = RemoteConfigFetcher(remoteConfig)
        val values = RemoteConfigValues(remoteConfig, context)
        val repository = RemoteConfigRepository(values, Gson())
        val webUrls = WebUrls(BaseBuildConfig(), AppPrefs(PrefManager(context)), BuildEnvironment(true), values, repository)

        // The fetch listeners run on the main looper.
        val fetched = CoroutineScope(Dispatchers.Unconfined).async { FlagRepository(fetcher).isFeatureEnabled() }
        // Idling runs the queued main-looper work, where the fetch listeners run. getCompleted
        // throws if the deferred is still not done.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(fetched.getCompleted())
        assertTrue(FlagRepository(fetcher).cacheTimestamp > 0)
        // These are the values ApiStandIn serves: the help page on the base URL, one allowed host
        // and a cache timeout of 50000.
        assertEquals("$base/web/info/help", repository.helpFaq.url)
        assertEquals(listOf("127.0.0.1"), repository.allowedHosts)
        assertEquals(50000L, repository.cacheTimeout)
        assertTrue(webUrls.isAppHost(Uri.parse("$base/web/features/1")))
        assertFalse(webUrls.isAppHost(Uri.parse("https://other.example/")))
        assertEquals("$base/web/dravilia/login", webUrls.loginUrl)
    }

    @Test
    fun anotherHostBeginningWithTheApiHostIsNotAnAppHost() {
        System.setProperty("base.baseUrl", ApiStandIn.start().removeSuffix("/"))
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // fetch(0) and activate() are started, but neither task is awaited and the looper is not
        // idled before the checks.
        val remoteConfig = FirebaseRemoteConfig.getInstance().apply { fetch(0); activate() }
        val values = RemoteConfigValues(remoteConfig, context)
        val webUrls = WebUrls(BaseBuildConfig(), AppPrefs(PrefManager(context)), BuildEnvironment(true), values,
            RemoteConfigRepository(values, Gson()))

        // The stand-in's API host is 127.0.0.1; 127.0.0.10 is another machine.
        assertFalse(webUrls.isAppHost(Uri.parse("http://127.0.0.10/web/features/1")))
        assertFalse(webUrls.isWebHost(Uri.parse("http://127.0.0.10/web/features/1")))
    }
}
