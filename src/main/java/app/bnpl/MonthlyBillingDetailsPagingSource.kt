/*
 * Feeds the paging library the details for one bill month. Pages are numbered from 1, and each
 * load asks the data store for one page. Any exception becomes an error result instead of being
 * thrown.
 */
package app.bnpl

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.jaltavia.api.models.MonthlyBillingDetail

class MonthlyBillingDetailsPagingSource(
    private val billMonth: String,
    private val bnplDataStore: BnplDataStore
) : PagingSource<Int, MonthlyBillingDetail>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MonthlyBillingDetail> {
        return try {
            val page = params.key ?: 1
            val response = bnplDataStore.getMonthlyBillingDetails(billMonth, page)

            val details = response.monthlyBillingDetails

            // Page 1 has no previous key, and an empty page ends the list, so the end is found by
            // one request that returns nothing.
            LoadResult.Page(
                data = details,
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (details.isNotEmpty()) page + 1 else null
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, MonthlyBillingDetail>): Int? {
        // Recovers the anchor page's own number from its keys, e.g. nextKey 4 gives 3; on a last
        // page with no nextKey, prevKey 2 plus 1 gives 3.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
                ?: state.closestPageToPosition(anchorPosition)?.prevKey?.plus(
                    1
                )
        }
    }
}
