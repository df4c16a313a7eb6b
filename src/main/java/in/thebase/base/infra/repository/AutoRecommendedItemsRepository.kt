/*
 * Fetches recommended items by passing the count and page straight to the API client. It returns
 * the client's RxJava Single unchanged, so the request runs only on subscribe and errors reach the
 * caller.
 */
package `in`.thebase.base.infra.repository

import `in`.thebase.base.api.BaseClient
import `in`.thebase.base.api.responses.PostGetAutoRecommendedItemsResponse
import io.reactivex.Single

class AutoRecommendedItemsRepository(
    private val client: BaseClient
) {

    /**
     * おすすめ商品を取得
     *
     * @param maxItems おすすめ商品の取得数
     * @param page ページ数
     */
    fun getAutoRecommendedItems(
        maxItems: Int,
        page: Int
    ): Single<PostGetAutoRecommendedItemsResponse> {
        return client.postGetAutoRecommendedItems(maxItems = maxItems, page = page)
    }
}
