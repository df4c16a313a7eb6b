package follow

import `in`.thebase.base.api.BaseClient
import `in`.thebase.base.api.responses.FollowItemsResponse
import io.reactivex.Single

/**
 * Pages (from 1) of the new items of the followed shops, newest first. The server sets the page
 * size.
 */
class FollowItemsRepository(
    private val baseClient: BaseClient
) {

    fun getFollowItems(page: Int): Single<FollowItemsResponse> = baseClient.followItems(page = page)
}
