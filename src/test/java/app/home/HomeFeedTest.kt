package app.home

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.bnpl.DeviceInfo2
import app.bnpl.OpenApiHelper
import app.cart.moshi.ApiClient
import app.mapping.toFeature
import app.mapping.toRecommendedShop
import com.jaltavia.api.apis.HomeApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prefs.AppPrefs
import prefs.PaySessionStore
import prefs.PrefManager
import standin.ApiStandIn

/**
 * The Home feed (job 10) as HomeViewModel gets it: HomeRepository on the data store and API client
 * that AppModule builds, against the stand-in, mapped to the Home tab's view data.
 */
@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {

    @After
    fun tearDown() {
        ApiStandIn.stop()
    }

    @Test
    fun featuresAndRecommendedShopsForTheHomeTab() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val api = ApiClient(baseUrl = ApiStandIn.start()).createService(HomeApi::class.java)
        val helper = OpenApiHelper(PaySessionStore(context), AppPrefs(PrefManager(context)), "1.0", 1, DeviceInfo2(context))

        val home = HomeRepository(HomeDataStore(api, helper), Dispatchers.Unconfined).getHomeAll()

        val features = home.features.orEmpty().map { it.toFeature() }
        assertEquals(listOf("1", "2"), features.map { it.id })
        assertTrue(features.all { it.link.endsWith("/web/features/${it.id}") })
        val shops = home.recommendedShops.orEmpty().map { it.toRecommendedShop(isFollowing = false) }
        assertTrue(shops.any { it.name == "こもれび珈琲" })
        assertTrue(shops.all { it.itemImages.isNotEmpty() && !it.isFollowing })
    }
}
