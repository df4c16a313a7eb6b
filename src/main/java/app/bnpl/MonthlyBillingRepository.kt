/*
 * Serves bill month data from the data store in two ways: a paged flow of details for lists, and
 * single suspend calls for one details page or for the month's headers. The single calls run on
 * the injected dispatcher.
 */
package app.bnpl

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.jaltavia.api.models.MonthlyBillingDetail
import com.jaltavia.api.models.MonthlyBillingDetails200Response
import com.jaltavia.api.models.MonthlyBillingHeaders200Response
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class MonthlyBillingRepository constructor(
    private val bnplDataStore: BnplDataStore,
    private val coroutineDispatcher: CoroutineDispatcher,
) {

    /**
     * Each refresh builds a fresh paging source from the factory, with a configured page size of
     * 50; those loads call the data store directly, not through the dispatcher.
     */
    fun getMonthlyBillingPager(billMonth: String): Flow<PagingData<MonthlyBillingDetail>> =
        Pager(
            config = PagingConfig(pageSize = 50),
            pagingSourceFactory = { MonthlyBillingDetailsPagingSource(billMonth, bnplDataStore) }
        ).flow

    /**
     * The page argument uses the same numbering as the paging source, where 1 is the first page.
     */
    suspend fun getMonthlyBillingDetails(billMonth: String, page: Int): MonthlyBillingDetails200Response =
        withContext(coroutineDispatcher) {
            bnplDataStore.getMonthlyBillingDetails(billMonth, page)
        }

    suspend fun getMonthlyBillingHeaders(billMonth: String): MonthlyBillingHeaders200Response =
        withContext(coroutineDispatcher) {
            bnplDataStore.getMonthlyBillingHeaders(billMonth)
        }
}
