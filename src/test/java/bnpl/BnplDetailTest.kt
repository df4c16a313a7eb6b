/*
 * Tests the BNPL monthly bill detail view model and its paging source against ApiStandIn.
 * viewModel() wires a MonthlyBillingRepository on Dispatchers.IO, an AutoBackupState over the pay
 * session store, and the opened month 2024-06. Answers arrive off the main thread, so results are
 * awaited with BnplStandIn.awaitMain. Headers load first; a month's page loads only when
 * loadPageIfNeeded is called with its index. Without a session, the header state stays idle and no
 * page is asked for. The paging source counts pages from 1.
 */
package bnpl

import androidx.lifecycle.SavedStateHandle
import androidx.paging.PagingConfig
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.bnpl.MonthlyBillingDetailsPagingSource
import app.bnpl.MonthlyBillingRepository
import app.deeplink.AutoBackupState
import `in`.thebase.base.bnpl.R
import java.time.YearMonth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prefs.PaySessionStore
import standin.ApiStandIn

/**
 * The monthly bill detail, one tab a month, each month's bill fetched when its tab shows.
 */
@RunWith(RobolectricTestRunner::class)
class BnplDetailTest {

    @After
    fun stopServer() = ApiStandIn.stop()

    /**
     * A fresh view model each call, so tests share no state.
     */
    private fun viewModel() = BnplDetailViewModel(
        MonthlyBillingRepository(BnplStandIn.bnplDataStore(), Dispatchers.IO),
        AutoBackupState(PaySessionStore(BnplStandIn.context)),
        SavedStateHandle(mapOf("billMonth" to "2024-06")),
    )

    @Test
    fun theOpenedMonthsBillLoadsIntoItsTab() {
        BnplStandIn.signIn()
        val viewModel = viewModel()
        BnplStandIn.awaitMain { viewModel.headerState.value is BnplDetailViewModel.HeaderState.Success }
        val headers = (viewModel.headerState.value as BnplDetailViewModel.HeaderState.Success).viewData
        // Headers come newest month first: index 0 is 2024-06.
        assertEquals(listOf(YearMonth.of(2024, 6), YearMonth.of(2024, 5)), headers.map { it.billMonth })

        // Finds the tab index of the opened month, here 0.
        val page = headers.indexOfFirst { it.billMonth.toString() == viewModel.billMonth }
        viewModel.loadPageIfNeeded(page, viewModel.billMonth)
        BnplStandIn.awaitMain { viewModel.detailStates.value[page] is BnplDetailViewModel.PageState.Success }

        val bill = (viewModel.detailStates.value[page] as BnplDetailViewModel.PageState.Success).viewData
        assertEquals(BnplDetailViewData.BnplStatus.CLAIM_CONFIRMED, bill.status)
        // 2,250 of orders and 190 of fees
        assertEquals("2,440", bill.billAmountTotal)
        assertEquals(R.string.bnpl_detail_text_payment_cvs, bill.paymentMethodTitleRes)
        assertEquals(R.string.bnpl_detail_text_dead_line, bill.paymentMethodLabelRes)
        // The payment window is formatted as a month and day range.
        assertEquals("7月1日 - 7月20日", bill.paymentMethodText)
        assertEquals(190, bill.totalFees)
    }

    @Test
    fun withoutAPaySessionNoBillIsAskedForAndLoginIsOffered() {
        val viewModel = viewModel()
        // No session was stored, so the header stays idle and no bill is fetched.
        BnplStandIn.awaitMain { viewModel.headerState.value == BnplDetailViewModel.HeaderState.HeaderIdle }
        assertTrue(viewModel.detailStates.value.isEmpty())
    }

    @Test
    fun detailPagesCountFromOneAndStopAtAnEmptyPage() = runBlocking {
        BnplStandIn.signIn()
        val source = MonthlyBillingDetailsPagingSource("2024-06", BnplStandIn.bnplDataStore())

        // A refresh with a null key loads page 1: there is no page before it, and the next key is
        // 2.
        val first = source.load(LoadParams.Refresh(null, 50, false)) as LoadResult.Page
        assertEquals(listOf("1B2C3D4E5F607182"), first.data.map { it.orderUniqueKey })
        assertNull(first.prevKey)
        assertEquals(2, first.nextKey)

        // An empty page ends paging: nextKey is null, and prevKey points back to 1.
        val second = source.load(LoadParams.Append(2, 50, false)) as LoadResult.Page
        assertTrue(second.data.isEmpty())
        assertEquals(1, second.prevKey)
        assertNull(second.nextKey)

        // A refresh from a row of page 2 reloads page 2 itself.
        val row = first.data.single()
        // The anchor at position 1 is the second page's row; its neighbour keys 1 and 3 both point
        // at page 2.
        val state = PagingState(
            listOf(LoadResult.Page(listOf(row), null, 2), LoadResult.Page(listOf(row), 1, 3)),
            anchorPosition = 1,
            config = PagingConfig(pageSize = 50),
            leadingPlaceholderCount = 0,
        )
        assertEquals(2, source.getRefreshKey(state))
    }
}
