package favorite2

import `in`.thebase.base.api.BaseClient
import `in`.thebase.base.api.responses.FavoriteItemsResponse
import io.reactivex.Single

/**
 * お気に入り商品のリポジトリ
 *
 * お気に入り商品一覧の取得を担当
 */
class FavoriteItemsRepository(
    private val baseClient: BaseClient
) {

    /**
     * お気に入り商品一覧を取得
     *
     * @param page ページ番号
     * @return お気に入り商品一覧のレスポンス
     */
    fun fetchFavoriteItems(page: Int): Single<FavoriteItemsResponse> {
        // Both methods delegate to BaseClient without caching or mapping the response.
        return baseClient.favoriteItems(page)
    }

    /**
     * お気に入り商品一覧を取得（Coroutine）
     *
     * @param page ページ番号
     * @param maxItems 最大取得件数
     * @return お気に入り商品一覧のレスポンス
     */
    suspend fun fetchFavoriteItemsSuspend(page: Int, maxItems: Int?): FavoriteItemsResponse {
        // A null maxItems is passed through unchanged, leaving any limit to BaseClient.
        return baseClient.favoriteItemsSuspend(page, maxItems)
    }

}
