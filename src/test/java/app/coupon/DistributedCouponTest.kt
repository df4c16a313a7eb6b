/*
 * Builds CouponRepository on a CouponApi client for ApiStandIn and maps getDistributeCoupon's
 * result with BriraRaMapper. One test checks the coupon, shop bar and target items the screen
 * would get. The other checks that an unknown coupon id throws.
 */
package app.coupon

import androidx.test.core.app.ApplicationProvider
import app.bnpl.DeviceInfo2
import app.bnpl.OpenApiHelper
import app.cart.moshi.ApiClient
import app.coupon.mapper.BriraRaMapper
import com.jaltavia.api.apis.CouponApi
import coupon.data.CouponDataStore
import coupon.data.CouponRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import model.FavoriteEntry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prefs.AppPrefs
import prefs.PaySessionStore
import prefs.PrefManager
import standin.ApiStandIn

/**
 * The auto-distributed coupon as its screen gets it: the coupon repository on the API
 * client (as AppModule builds them) against the stand-in, mapped by BriraRaMapper.
 */
@RunWith(RobolectricTestRunner::class)
class DistributedCouponTest {

    /**
     * Rebuilt before each test against the address ApiStandIn.start() returns.
     */
    private lateinit var repository: CouponRepository

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val api = ApiClient(baseUrl = ApiStandIn.start()).createService(CouponApi::class.java)
        val helper = OpenApiHelper(PaySessionStore(context), AppPrefs(PrefManager(context)), "1.0", 1, DeviceInfo2(context))
        // Dispatchers.Unconfined starts the repository's work in the calling runBlocking thread.
        repository = CouponRepository(CouponDataStore(api, helper), Dispatchers.Unconfined)
    }

    @After
    fun tearDown() {
        ApiStandIn.stop()
    }

    @Test
    fun couponShopAndTargetItemsForTheScreen() = runBlocking {
        val viewData = BriraRaMapper.toViewData(repository.getDistributeCoupon(501, 0L))

        assertEquals("BEANS15", viewData.coupon.code)
        assertEquals(501, viewData.coupon.id)
        assertEquals("komorebi", viewData.shopBar.shopId)
        assertEquals("こもれび珈琲", viewData.shopBar.name)
        // The target items keep the order 2001 then 2003. The first costs 1500 and is on sale.
        assertEquals(listOf(2001L, 2003L), viewData.items.map { it.entry.id })
        assertEquals(1500L, viewData.items.first().price)
        assertEquals(FavoriteEntry.ItemSaleStatus.SALE, viewData.items.first().entry.status)
    }

    @Test
    fun anUnknownCouponFails() = runBlocking {
        try {
            // Only a RuntimeException is caught. fail throws AssertionError, which is an Error, so
            // a call that returns normally still fails the test.
            repository.getDistributeCoupon(999, 0L)
            fail("an unknown coupon must fail")
        } catch (e: RuntimeException) {
        }
    }
}
