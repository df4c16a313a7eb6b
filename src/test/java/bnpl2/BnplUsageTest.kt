/*
 * Calls BnplUsageRepository over BnplStandIn's My page data store and maps the result with
 * toBnplUsage. The tests check the bills, their statuses and their dates, and that fetching fails
 * without a session. The server is stopped after each test.
 */
package bnpl2

import app.bnpl.BnplUsageRepository
import app.mypage.BnplUsageViewData
import bnpl.BnplStandIn
import java.time.YearMonth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.ApiStandIn

/**
 * The BNPL usage that My page's card shows, newest bill first.
 */
@RunWith(RobolectricTestRunner::class)
class BnplUsageTest {

    @After
    fun stopServer() = ApiStandIn.stop()

    /**
     * Builds a fresh repository on each call, doing its work on Dispatchers.IO.
     */
    private fun repository() = BnplUsageRepository(BnplStandIn.myPageDataStore(), Dispatchers.IO)

    @Test
    fun theCardReadsTheBillsOfTheAccount() = runBlocking {
        BnplStandIn.signIn()
        val usage = repository().getBnplUsage().toBnplUsage()

        assertTrue(usage.usingBnpl)
        assertEquals(listOf(YearMonth.of(2024, 6), YearMonth.of(2024, 5)), usage.billings.map { it.billMonth })
        assertEquals(
            listOf(BnplUsageViewData.BillingStatus.CLAIM_CONFIRMED, BnplUsageViewData.BillingStatus.PAYMENT_CONFIRMED),
            usage.billings.map { it.status },
        )
        // Only the newest bill is checked for a CVS deadline, and cvsPaymentInfo may be null.
        assertEquals("7月20日", usage.billings.first().cvsPaymentInfo?.cvsPaymentDeadline)
        assertEquals("6月20日", usage.billings.last().paymentDate)
        assertFalse(usage.isBankTransferPaymentError)
        assertEquals(0, usage.indexBnplFirstView)
    }

    @Test
    fun withoutAPaySessionTheUsageFails() {
        // runBlocking rethrows what the coroutine threw, so assertThrows sees it; any
        // RuntimeException subclass passes.
        assertThrows(RuntimeException::class.java) { runBlocking { repository().getBnplUsage() } }
    }
}
